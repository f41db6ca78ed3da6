/*
 * Room insertion adapter that writes one SeriesModel as a row of 37 columns. createQuery lists the
 * columns, and bind fills placeholder n with the value of the n-th column. Adding or moving a
 * column therefore means changing the column list, the placeholders and bind together. OR ABORT
 * makes a constraint conflict fail the insert instead of overwriting the existing row.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

public final class SeriesModelInsert extends EntityInsertionAdapter<SeriesModel> {
    public SeriesModelInsert(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // nullif turns a uid of 0 into NULL, so a model with uid 0 is inserted without an explicit
        // key, while a nonzero uid is written as given; under OR ABORT, a conflict on it stops the
        // insert.
        return "INSERT OR ABORT INTO `SeriesModel` (`uid`,`connectionId`,`num`,`channel_count_per_group`,`default_category_index`,`category_id`,`category_name`,`name`,`series_id`,`stream_type`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`last_modified`,`year`,`rating`,`rating_5based`,`backdrop`,`youtube_trailer`,`episode_run_time`,`cover`,`userAgent`,`parental_control`,`favourite`,`hidden`,`archive`,`tmdb_id`,`tmdb_logo`,`tmdb_backdrop`,`is_adult`,`profileId`,`profileUId`,`certification`,`certification_country`,`content_keyword`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, SeriesModel model) {
        // uid is always bound as a number; the zero case is handled by nullif in the SQL, not
        // here.
        statement.bindLong(1, model.getUid());
        statement.bindLong(2, model.getConnectionId());
        statement.bindLong(3, model.getNum());
        statement.bindLong(4, model.getChannel_count_per_group());
        statement.bindLong(5, model.getDefault_category_index());
        // Each nullable String goes through bindNull when it is absent, which keeps null out of
        // bindString.
        if (model.getCategory_id() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, model.getCategory_id());
        }
        if (model.getCategory_name() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, model.getCategory_name());
        }
        if (model.getName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, model.getName());
        }
        if (model.getSeries_id() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, model.getSeries_id());
        }
        if (model.getStream_type() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, model.getStream_type());
        }
        if (model.getPlot() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, model.getPlot());
        }
        if (model.getCast() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, model.getCast());
        }
        if (model.getDirector() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, model.getDirector());
        }
        if (model.getGenre() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, model.getGenre());
        }
        if (model.getReleaseDate() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, model.getReleaseDate());
        }
        if (model.getLast_modified() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, model.getLast_modified());
        }
        // year, rating and rating_5based are bound as the text the model holds; no conversion to
        // numbers happens here.
        if (model.getYear() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, model.getYear());
        }
        if (model.getRating() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, model.getRating());
        }
        if (model.getRating_5based() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, model.getRating_5based());
        }
        if (model.getBackdrop() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, model.getBackdrop());
        }
        if (model.getYoutube_trailer() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, model.getYoutube_trailer());
        }
        if (model.getEpisode_run_time() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, model.getEpisode_run_time());
        }
        if (model.getCover() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, model.getCover());
        }
        if (model.getUserAgent() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, model.getUserAgent());
        }
        // Boolean flags are stored as 1 or 0; for example, a favourite series binds 1 at position
        // 26.
        statement.bindLong(25, model.getParental_control() ? 1L : 0L);
        statement.bindLong(26, model.getFavourite() ? 1L : 0L);
        statement.bindLong(27, model.getHidden() ? 1L : 0L);
        statement.bindLong(28, model.getArchive() ? 1L : 0L);
        if (model.getTmdb_id() == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, model.getTmdb_id());
        }
        if (model.getTmdb_logo() == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, model.getTmdb_logo());
        }
        if (model.getTmdb_backdrop() == null) {
            statement.bindNull(31);
        } else {
            statement.bindString(31, model.getTmdb_backdrop());
        }
        // is_adult sits between the TMDB fields and profileId because that is its place in the
        // column list, not beside the other flags.
        statement.bindLong(32, model.is_adult() ? 1L : 0L);
        if (model.getProfileId() == null) {
            statement.bindNull(33);
        } else {
            statement.bindString(33, model.getProfileId());
        }
        // profileUId is a primitive long and always binds, unlike the nullable profileId before
        // it.
        statement.bindLong(34, model.getProfileUId());
        if (model.getCertification() == null) {
            statement.bindNull(35);
        } else {
            statement.bindString(35, model.getCertification());
        }
        if (model.getCertification_country() == null) {
            statement.bindNull(36);
        } else {
            statement.bindString(36, model.getCertification_country());
        }
        // content_keyword fills the final slot, 37, which closes the column list.
        if (model.getContent_keyword() == null) {
            statement.bindNull(37);
        } else {
            statement.bindString(37, model.getContent_keyword());
        }
    }
}
