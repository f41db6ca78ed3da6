/*
 * Updates an existing UserProfileModel row matched by uId: createQuery gives an UPDATE with 22
 * placeholders and bind fills them from the model. Room's update adapter compiles the statement
 * and calls bind for each entity. Strings become SQL NULL when absent, the kids flag becomes 1 or
 * 0, and the two nested count objects are each flattened into three columns.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserProfileUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public UserProfileUpdateAdapter(PSDatabase database) {
        super(database);
    }


    @Override
    public final String createQuery() {
        // uId appears twice, as the first SET value and in WHERE, so the key is rewritten with its
        // own value; a model whose uId matches no row changes nothing. OR ABORT fails the
        // statement on a constraint conflict.
        return "UPDATE OR ABORT `UserProfileModel` SET `uId` = ?,`_id` = ?,`activate_profile` = ?,`last_used` = ?,`parental_pin` = ?,`pin` = ?,`playlist_id` = ?,`profile_id` = ?,`profile_image` = ?,`profile_name` = ?,`user_id` = ?,`deviceId` = ?,`is_kids_profile` = ?,`selected_certificate` = ?,`age_rating` = ?,`favorite_live_tv` = ?,`favorite_movie` = ?,`favorite_show` = ?,`history_live_tv` = ?,`history_movie` = ?,`history_show` = ? WHERE `uId` = ?";
    }


    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        UserProfileModel model = (UserProfileModel) item;
        // Positions 1 to 21 follow the SET list order; changing any column means shifting every
        // later bind, including the WHERE key at 22.
        statement.bindLong(1, model.getUId());
        if (model.get_id() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, model.get_id());
        }
        // activate_profile is bound as a number.
        statement.bindLong(3, model.getActivate_profile());
        if (model.getLast_used() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, model.getLast_used());
        }
        if (model.getParental_pin() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, model.getParental_pin());
        }
        if (model.getPin() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, model.getPin());
        }
        if (model.getPlaylist_id() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, model.getPlaylist_id());
        }
        if (model.getProfile_id() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, model.getProfile_id());
        }
        if (model.getProfile_image() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, model.getProfile_image());
        }
        if (model.getProfile_name() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, model.getProfile_name());
        }
        if (model.getUser_id() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, model.getUser_id());
        }
        if (model.getDeviceId() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, model.getDeviceId());
        }
        // is_kids_profile: true binds 1, false binds 0.
        statement.bindLong(13, model.is_kids_profile() ? 1L : 0L);
        if (model.getSelected_certificate() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, model.getSelected_certificate());
        }
        if (model.getAge_rating() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, model.getAge_rating());
        }
        // The favourite counts are flattened into three columns; a null object writes NULL to all
        // three, e.g. favorite_live_tv, favorite_movie and favorite_show all become NULL rather
        // than 0.
        MediaMCounts favorite = model.getFavorite_();
        if (favorite != null) {
            statement.bindLong(16, favorite.getLive_tv());
            statement.bindLong(17, favorite.getMovie());
            statement.bindLong(18, favorite.getShow());
        } else {
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
        }
        // History counts fill positions 19 to 21 the same way, NULL in all three when the object
        // is absent.
        MediaMCounts history = model.getHistory_();
        if (history != null) {
            statement.bindLong(19, history.getLive_tv());
            statement.bindLong(20, history.getMovie());
            statement.bindLong(21, history.getShow());
        } else {
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
        }
        // The WHERE key is bound last with the same value as position 1, so the row is found by
        // the model's current uId.
        statement.bindLong(22, model.getUId());
    }
}
