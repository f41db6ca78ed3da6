/*
 * Runs a prepared Room query for user profiles and returns at most one UserProfileModel, built
 * from the first row of the result, or null when there are no rows. call() resolves all 21 column
 * indexes by name, then reads the row's text columns with a null check and its numeric columns
 * directly. The six favorite and history count columns are grouped into two MediaMCounts values.
 * The cursor is closed and the query released however call() ends.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class UserProfileLoader2 implements Callable<UserProfileModel> {
    /**
     * Supplies only the database handle used by DBUtil.query.
     */
    public final UserProfileDao dao;
    /**
     * Prepared query with bound arguments; released in the finally block, so a loader runs once.
     */
    public final RoomSQLiteQuery statement;

    public UserProfileLoader2(UserProfileDao userProfileDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = userProfileDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public UserProfileModel call() {
        String selectedCertificate;
        boolean isKidsProfile;
        UserProfileModel userProfileModel;
        // false requests the live cursor rather than a copy; null means no cancellation signal.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // All indexes are resolved before any row is read; a missing column makes
            // getColumnIndexOrThrow throw even when the result is empty.
            int uIdColumn = CursorUtil.getColumnIndexOrThrow(query, "uId");
            int idColumn = CursorUtil.getColumnIndexOrThrow(query, "_id");
            int activateProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "activate_profile");
            int lastUsedColumn = CursorUtil.getColumnIndexOrThrow(query, "last_used");
            int parentalPinColumn = CursorUtil.getColumnIndexOrThrow(query, "parental_pin");
            int pinColumn = CursorUtil.getColumnIndexOrThrow(query, "pin");
            int playlistIdColumn = CursorUtil.getColumnIndexOrThrow(query, "playlist_id");
            int profileIdColumn = CursorUtil.getColumnIndexOrThrow(query, "profile_id");
            int profileImageColumn = CursorUtil.getColumnIndexOrThrow(query, "profile_image");
            int profileNameColumn = CursorUtil.getColumnIndexOrThrow(query, "profile_name");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(query, "user_id");
            int deviceIdColumn = CursorUtil.getColumnIndexOrThrow(query, "deviceId");
            int isKidsProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "is_kids_profile");
            int selectedCertificateColumn = CursorUtil.getColumnIndexOrThrow(query, "selected_certificate");
            int ageRatingColumn = CursorUtil.getColumnIndexOrThrow(query, "age_rating");
            int favoriteLiveTvColumn = CursorUtil.getColumnIndexOrThrow(query, "favorite_live_tv");
            int favoriteMovieColumn = CursorUtil.getColumnIndexOrThrow(query, "favorite_movie");
            int favoriteShowColumn = CursorUtil.getColumnIndexOrThrow(query, "favorite_show");
            int historyLiveTvColumn = CursorUtil.getColumnIndexOrThrow(query, "history_live_tv");
            int historyMovieColumn = CursorUtil.getColumnIndexOrThrow(query, "history_movie");
            int historyShowColumn = CursorUtil.getColumnIndexOrThrow(query, "history_show");
            // Only the first row is read; any further rows are ignored.
            if (query.moveToFirst()) {
                long uId = query.getLong(uIdColumn);
                String id = query.isNull(idColumn) ? null : query.getString(idColumn);
                // activate_profile is passed on as the raw integer, not turned into a boolean.
                int activateProfile = query.getInt(activateProfileColumn);
                String lastUsed = query.isNull(lastUsedColumn) ? null : query.getString(lastUsedColumn);
                String parentalPin = query.isNull(parentalPinColumn) ? null : query.getString(parentalPinColumn);
                String pin = query.isNull(pinColumn) ? null : query.getString(pinColumn);
                String playlistId = query.isNull(playlistIdColumn) ? null : query.getString(playlistIdColumn);
                String profileId = query.isNull(profileIdColumn) ? null : query.getString(profileIdColumn);
                String profileImage = query.isNull(profileImageColumn) ? null : query.getString(profileImageColumn);
                String profileName = query.isNull(profileNameColumn) ? null : query.getString(profileNameColumn);
                String userId = query.isNull(userIdColumn) ? null : query.getString(userIdColumn);
                String deviceId = query.isNull(deviceIdColumn) ? null : query.getString(deviceIdColumn);
                // Any nonzero value, such as 1, means true; only 0 gives false.
                isKidsProfile = query.getInt(isKidsProfileColumn) != 0;
                // Same null rule as the other text columns, written as an if.
                if (query.isNull(selectedCertificateColumn)) {
                    selectedCertificate = null;
                } else {
                    selectedCertificate = query.getString(selectedCertificateColumn);
                }
                String ageRating = query.isNull(ageRatingColumn) ? null : query.getString(ageRatingColumn);
                // The favorite columns form the first MediaMCounts and the history columns the
                // second, each given live TV, movie and show counts in that order; the constructor
                // arguments are positional, so their order must match UserProfileModel.
                userProfileModel = new UserProfileModel(uId, id, activateProfile, lastUsed, parentalPin, pin, playlistId, profileId, profileImage, profileName, userId, deviceId, new MediaMCounts(query.getInt(favoriteLiveTvColumn), query.getInt(favoriteMovieColumn), query.getInt(favoriteShowColumn)), new MediaMCounts(query.getInt(historyLiveTvColumn), query.getInt(historyMovieColumn), query.getInt(historyShowColumn)), isKidsProfile, selectedCertificate, ageRating);
            } else {
                // An empty result yields null, so callers must handle a missing profile.
                userProfileModel = null;
            }
            return userProfileModel;
        } finally {
            // Runs even if a read throws: the cursor closes first, then the query is released.
            query.close();
            this.statement.release();
        }
    }
}
