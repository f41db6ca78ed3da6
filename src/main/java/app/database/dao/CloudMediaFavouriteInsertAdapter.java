/*
 * Maps a CloudMediaFavouriteModel onto one row of the CloudMediaFavouriteModel table for Room's
 * insertion adapter. createQuery supplies the SQL, and bind fills its eleven placeholders for each
 * entity inserted.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel;

/**
 * Extends the raw EntityInsertionAdapter, so bind receives an Object and casts it; passing any
 * other type fails with ClassCastException.
 */
public final class CloudMediaFavouriteInsertAdapter extends EntityInsertionAdapter {

    public CloudMediaFavouriteInsertAdapter(PSDatabase database2) {
        super(database2);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key is deleted and replaced
        // rather than rejected. The order of the placeholders here fixes the index each call in
        // bind must use.
        return "INSERT OR REPLACE INTO `CloudMediaFavouriteModel` (`_id`,`content_id`,`content_type`,`content_url`,`episode`,`favorite_id`,`imdb`,`profile_id`,`season`,`tmdb`,`profileUId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Each string getter is checked for null so that the column gets SQL NULL instead of text.
        // For example, a model with no imdb value binds NULL at index 7 while the other columns
        // still get their values.
        CloudMediaFavouriteModel cloudMediaFavouriteModel = (CloudMediaFavouriteModel) obj;
        String str = cloudMediaFavouriteModel.get_id();
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = cloudMediaFavouriteModel.getContent_id();
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        String str3 = cloudMediaFavouriteModel.getContent_type();
        if (str3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str3);
        }
        String str4 = cloudMediaFavouriteModel.getContent_url();
        if (str4 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str4);
        }
        String nullable = cloudMediaFavouriteModel.getEpisode();
        if (nullable == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, nullable);
        }
        String nullable2 = cloudMediaFavouriteModel.getFavorite_id();
        if (nullable2 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, nullable2);
        }
        String str5 = cloudMediaFavouriteModel.getImdb();
        if (str5 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str5);
        }
        String str6 = cloudMediaFavouriteModel.getProfile_id();
        if (str6 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str6);
        }
        String str7 = cloudMediaFavouriteModel.getSeason();
        if (str7 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, str7);
        }
        String str8 = cloudMediaFavouriteModel.getTmdb();
        if (str8 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str8);
        }
        // profileUId is read as a primitive long, so it is bound with no null branch and the
        // column always receives a number.
        statement.bindLong(11, cloudMediaFavouriteModel.getProfileUId());
    }
}
