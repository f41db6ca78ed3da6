/*
 * Runs a prepared Room query on the user profile DAO's database and builds a UserProfileModel from
 * the first row, or returns null when there is none. The flat favourite and history count columns
 * are grouped into two MediaMCounts objects, and an integer column becomes the kids-profile flag.
 * All column indexes are resolved before the row is read, and the cursor and query are released in
 * a finally block.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class UserProfileLoader3 implements Callable<UserProfileModel> {
    public final UserProfileDao dao;
    public final RoomSQLiteQuery query;

    public UserProfileLoader3(UserProfileDao userProfileDao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = userProfileDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final UserProfileModel call() {
        UserProfileModel userProfileModel;
        // Not copying the cursor keeps it backed by the database, and no cancellation signal is
        // passed.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Both uId and _id are looked up; uId is read as a long and _id as nullable text, so
            // they are distinct fields.
            int uIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uId");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int activateProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activate_profile");
            int lastUsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_used");
            int parentalPinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parental_pin");
            int pinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pin");
            int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_id");
            int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_id");
            int profileImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_image");
            int profileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_name");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
            int isKidsProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_kids_profile");
            int selectedCertificateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected_certificate");
            int ageRatingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "age_rating");
            int favoriteLiveTvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_live_tv");
            int favoriteMovieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_movie");
            int favoriteShowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_show");
            int historyLiveTvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "history_live_tv");
            int historyMovieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "history_movie");
            int historyShowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "history_show");
            // Rows past the first are ignored, and an empty result selects null.
            if (cursor.moveToFirst()) {
                long uId = cursor.getLong(uIdIndex);
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                // activate_profile stays a raw int, unlike is_kids_profile, which is turned into a
                // boolean below.
                int activateProfile = cursor.getInt(activateProfileIndex);
                String lastUsed = cursor.isNull(lastUsedIndex) ? null : cursor.getString(lastUsedIndex);
                // parental_pin and pin are separate columns, both read as nullable text.
                String parentalPin = cursor.isNull(parentalPinIndex) ? null : cursor.getString(parentalPinIndex);
                String pin = cursor.isNull(pinIndex) ? null : cursor.getString(pinIndex);
                String playlistId = cursor.isNull(playlistIdIndex) ? null : cursor.getString(playlistIdIndex);
                String profileId = cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex);
                String profileImage = cursor.isNull(profileImageIndex) ? null : cursor.getString(profileImageIndex);
                String profileName = cursor.isNull(profileNameIndex) ? null : cursor.getString(profileNameIndex);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String deviceId = cursor.isNull(deviceIdIndex) ? null : cursor.getString(deviceIdIndex);
                // Any non-zero value counts as true, so 1 and 2 both mark a kids profile; a NULL
                // reads as 0 and so gives false.
                boolean isKidsProfile = cursor.getInt(isKidsProfileIndex) != 0;
                String selectedCertificate = cursor.isNull(selectedCertificateIndex) ? null : cursor.getString(selectedCertificateIndex);
                String ageRating = cursor.isNull(ageRatingIndex) ? null : cursor.getString(ageRatingIndex);
                // Counts are passed in live TV, movie and show order, and a NULL count reads as 0;
                // for example, favourite values 3, 0 and 5 give MediaMCounts(3, 0, 5).
                MediaMCounts favoriteCounts = new MediaMCounts(cursor.getInt(favoriteLiveTvIndex), cursor.getInt(favoriteMovieIndex), cursor.getInt(favoriteShowIndex));
                MediaMCounts historyCounts = new MediaMCounts(cursor.getInt(historyLiveTvIndex), cursor.getInt(historyMovieIndex), cursor.getInt(historyShowIndex));
                // The two counts objects sit between deviceId and isKidsProfile in this call
                // rather than in column order, so keep the argument order and the column reads in
                // step when adding a field.
                userProfileModel = new UserProfileModel(uId, id, activateProfile, lastUsed, parentalPin, pin, playlistId, profileId, profileImage, profileName, userId, deviceId, favoriteCounts, historyCounts, isKidsProfile, selectedCertificate, ageRating);
            } else {
                userProfileModel = null;
            }
            return userProfileModel;
        } finally {
            // Runs whether a model, null or an exception leaves the try block.
            cursor.close();
            this.query.release();
        }
    }
}
