/*
 * Runs a caller-supplied Room query on UserProfileDao's database and builds one UserProfileModel
 * per row, returning them as a list in cursor order. The six favourite and history counters are
 * grouped into two MediaMCounts objects, each ordered live TV, movie, show. Text columns keep NULL
 * as null, while integer columns read NULL as 0. The cursor is closed and the query released in
 * the finally block.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class UserProfileLoader4 implements Callable<Object> {
    /**
     * Provides the database that the query runs against.
     */
    public final UserProfileDao dao;
    /**
     * The query is released in the finally block of call().
     */
    public final RoomSQLiteQuery query;

    public UserProfileLoader4(UserProfileDao userProfileDao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = userProfileDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // false means the cursor is used as returned rather than copied, and no cancellation
        // signal is passed.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // The names mix styles, such as uId, _id and deviceId alongside snake_case columns. A
            // name missing from the result throws before any row is read.
            int _cursorIndexOfuId = CursorUtil.getColumnIndexOrThrow(cursor, "uId");
            int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int _cursorIndexOfactivateProfile = CursorUtil.getColumnIndexOrThrow(cursor, "activate_profile");
            int _cursorIndexOflastUsed = CursorUtil.getColumnIndexOrThrow(cursor, "last_used");
            int _cursorIndexOfparentalPin = CursorUtil.getColumnIndexOrThrow(cursor, "parental_pin");
            int _cursorIndexOfpin = CursorUtil.getColumnIndexOrThrow(cursor, "pin");
            int _cursorIndexOfplaylistId = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_id");
            int _cursorIndexOfprofileId = CursorUtil.getColumnIndexOrThrow(cursor, "profile_id");
            int _cursorIndexOfprofileImage = CursorUtil.getColumnIndexOrThrow(cursor, "profile_image");
            int _cursorIndexOfprofileName = CursorUtil.getColumnIndexOrThrow(cursor, "profile_name");
            int _cursorIndexOfuserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int _cursorIndexOfdeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
            int _cursorIndexOfisKidsProfile = CursorUtil.getColumnIndexOrThrow(cursor, "is_kids_profile");
            int _cursorIndexOfselectedCertificate = CursorUtil.getColumnIndexOrThrow(cursor, "selected_certificate");
            int _cursorIndexOfageRating = CursorUtil.getColumnIndexOrThrow(cursor, "age_rating");
            int _cursorIndexOffavoriteLiveTV = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_live_tv");
            int _cursorIndexOffavoriteMovie = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_movie");
            int _cursorIndexOffavoriteShow = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_show");
            int _cursorIndexOfhistoryLiveTV = CursorUtil.getColumnIndexOrThrow(cursor, "history_live_tv");
            int _cursorIndexOfhistoryMovie = CursorUtil.getColumnIndexOrThrow(cursor, "history_movie");
            int _cursorIndexOfhistoryShow = CursorUtil.getColumnIndexOrThrow(cursor, "history_show");
            // Presized to the row count, so an empty result gives an empty list, not null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String ageRating;
                // uId is read as a long with no NULL check, so a NULL reads as 0.
                long uId = cursor.getLong(_cursorIndexOfuId);
                // ageRating is reset to null on every row and overwritten only when age_rating is
                // non-NULL, so no value leaks in from the previous row.
                ageRating = null;
                String id = cursor.isNull(_cursorIndexOf_id) ? null : cursor.getString(_cursorIndexOf_id);
                // activate_profile is kept as a raw int, unlike is_kids_profile, which is turned
                // into a boolean below.
                int activateProfile = cursor.getInt(_cursorIndexOfactivateProfile);
                String lastUsed = cursor.isNull(_cursorIndexOflastUsed) ? null : cursor.getString(_cursorIndexOflastUsed);
                String parentalPin = cursor.isNull(_cursorIndexOfparentalPin) ? null : cursor.getString(_cursorIndexOfparentalPin);
                String pin = cursor.isNull(_cursorIndexOfpin) ? null : cursor.getString(_cursorIndexOfpin);
                String playlistId = cursor.isNull(_cursorIndexOfplaylistId) ? null : cursor.getString(_cursorIndexOfplaylistId);
                String profileId = cursor.isNull(_cursorIndexOfprofileId) ? null : cursor.getString(_cursorIndexOfprofileId);
                String profileImage = cursor.isNull(_cursorIndexOfprofileImage) ? null : cursor.getString(_cursorIndexOfprofileImage);
                String profileName = cursor.isNull(_cursorIndexOfprofileName) ? null : cursor.getString(_cursorIndexOfprofileName);
                String userId = cursor.isNull(_cursorIndexOfuserId) ? null : cursor.getString(_cursorIndexOfuserId);
                String deviceId = cursor.isNull(_cursorIndexOfdeviceId) ? null : cursor.getString(_cursorIndexOfdeviceId);
                boolean isKidsProfile;
                // Any non-zero integer marks a kids profile, while 0 or NULL gives false.
                if (cursor.getInt(_cursorIndexOfisKidsProfile) != 0) {
                    isKidsProfile = true;
                } else {
                    isKidsProfile = false;
                }
                String selectedCertificate = cursor.isNull(_cursorIndexOfselectedCertificate) ? null : cursor.getString(_cursorIndexOfselectedCertificate);
                if (!cursor.isNull(_cursorIndexOfageRating)) {
                    ageRating = cursor.getString(_cursorIndexOfageRating);
                }
                // The six counters have no NULL check, so a NULL count becomes 0.
                int favoriteLiveTV = cursor.getInt(_cursorIndexOffavoriteLiveTV);
                int favoriteMovie = cursor.getInt(_cursorIndexOffavoriteMovie);
                int favoriteShow = cursor.getInt(_cursorIndexOffavoriteShow);
                int historyLiveTV = cursor.getInt(_cursorIndexOfhistoryLiveTV);
                int historyMovie = cursor.getInt(_cursorIndexOfhistoryMovie);
                int historyShow = cursor.getInt(_cursorIndexOfhistoryShow);
                // The first MediaMCounts takes the favourite counts and the second takes the
                // history counts, each ordered live TV, movie, show. For example, favourites of 3,
                // 5 and 0 give new MediaMCounts(3, 5, 0).
                list.add(new UserProfileModel(uId, id, activateProfile, lastUsed, parentalPin, pin, playlistId, profileId, profileImage, profileName, userId, deviceId, new MediaMCounts(favoriteLiveTV, favoriteMovie, favoriteShow), new MediaMCounts(historyLiveTV, historyMovie, historyShow), isKidsProfile, selectedCertificate, ageRating));
            }
            return list;
        } finally {
            // The cursor is closed and the query released whether reading succeeds or throws.
            cursor.close();
            this.query.release();
        }
    }
}
