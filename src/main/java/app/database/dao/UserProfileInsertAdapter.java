/*
 * Writes a UserProfileModel into the UserProfileModel table for Room's insertion adapter.
 * createQuery supplies an INSERT OR REPLACE with 21 placeholders, and bind fills it from the
 * model, flattening its two MediaMCounts objects into three columns each.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

/**
 * The raw supertype hands bind an Object, which is cast to UserProfileModel; any other type fails
 * with ClassCastException.
 */
public final class UserProfileInsertAdapter extends EntityInsertionAdapter {

    public UserProfileInsertAdapter(PSDatabase database2) {
        super(database2);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a uId of 0 into NULL before it reaches the table, while any other
        // value, say 7, is stored as 7. With OR REPLACE, a row that already holds that key or
        // clashes on another unique column is replaced.
        return "INSERT OR REPLACE INTO `UserProfileModel` (`uId`,`_id`,`activate_profile`,`last_used`,`parental_pin`,`pin`,`playlist_id`,`profile_id`,`profile_image`,`profile_name`,`user_id`,`deviceId`,`is_kids_profile`,`selected_certificate`,`age_rating`,`favorite_live_tv`,`favorite_movie`,`favorite_show`,`history_live_tv`,`history_movie`,`history_show`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        UserProfileModel userProfileModel = (UserProfileModel) obj;
        // uId is a primitive long and is always bound; the zero case is handled by nullif in the
        // SQL, not here.
        statement.bindLong(1, userProfileModel.getUId());
        // Each nullable string binds SQL NULL when absent, so columns 2, 4 to 12, 14 and 15 may
        // hold NULL.
        String str = userProfileModel.get_id();
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        // activate_profile is bound as a number with no null branch.
        statement.bindLong(3, userProfileModel.getActivate_profile());
        String str2 = userProfileModel.getLast_used();
        if (str2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str2);
        }
        String str3 = userProfileModel.getParental_pin();
        if (str3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str3);
        }
        String str4 = userProfileModel.getPin();
        if (str4 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str4);
        }
        String str5 = userProfileModel.getPlaylist_id();
        if (str5 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str5);
        }
        String str6 = userProfileModel.getProfile_id();
        if (str6 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str6);
        }
        String str7 = userProfileModel.getProfile_image();
        if (str7 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, str7);
        }
        String nullable = userProfileModel.getProfile_name();
        if (nullable == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, nullable);
        }
        String nullable2 = userProfileModel.getUser_id();
        if (nullable2 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, nullable2);
        }
        String nullable3 = userProfileModel.getDeviceId();
        if (nullable3 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, nullable3);
        }
        // is_kids_profile is a boolean stored as 1 or 0.
        statement.bindLong(13, userProfileModel.is_kids_profile() ? 1 : 0);
        String nullable4 = userProfileModel.getSelected_certificate();
        if (nullable4 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, nullable4);
        }
        String nullable5 = userProfileModel.getAge_rating();
        if (nullable5 == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, nullable5);
        }
        // favorite_ fills columns 16 to 18 (live_tv, movie, show); when the object is null, all
        // three are NULL, never a mix of values and NULLs.
        MediaMCounts MediaMCounts = userProfileModel.getFavorite_();
        if (MediaMCounts != null) {
            statement.bindLong(16, MediaMCounts.getLive_tv());
            statement.bindLong(17, MediaMCounts.getMovie());
            statement.bindLong(18, MediaMCounts.getShow());
        } else {
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
        }
        // history_ fills columns 19 to 21 the same way. For example, history counts of 3, 0 and 12
        // bind those numbers, while a null history binds three NULLs.
        MediaMCounts MediaMCounts2 = userProfileModel.getHistory_();
        if (MediaMCounts2 != null) {
            statement.bindLong(19, MediaMCounts2.getLive_tv());
            statement.bindLong(20, MediaMCounts2.getMovie());
            statement.bindLong(21, MediaMCounts2.getShow());
            // The early return skips the null binding below, which runs only when history is null.
            return;
        }
        statement.bindNull(19);
        statement.bindNull(20);
        statement.bindNull(21);
    }
}
