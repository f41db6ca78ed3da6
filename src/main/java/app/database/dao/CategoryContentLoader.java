/*
 * Runs a bound CategoryContentModel query and maps only its first row into a model, or returns
 * null when no row comes back. CategoryContentDao creates one per call and passes it to Room's
 * coroutine executor. Because call releases the query when it finishes, each instance runs once.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryContentModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CategoryContentLoader implements Callable {
    /**
     * The DAO whose database the query runs against.
     */
    public final CategoryContentDao dao;
    /**
     * A pooled query that is already bound. This loader takes ownership of it and returns it to
     * the pool in call.
     */
    public final RoomSQLiteQuery statement;

    public CategoryContentLoader(CategoryContentDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CategoryContentModel categoryContentModel = null;
        // The cursor is not copied and has no cancellation signal; cancellation is handled by the
        // caller's signal in CoroutinesRoom.execute.
        Cursor cursor = DBUtil.query(dao.database, this.statement, false, null);
        try {
            // The same fourteen columns are looked up by name as in getCategoryContents. A missing
            // column throws before any row is read.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_id");
            int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            int contentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_url");
            int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
            int seasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "season");
            int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_id");
            int imdbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imdb");
            int tmdbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb");
            int profileUIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            int categoryUIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryUId");
            // Only the first row is mapped; any further rows are ignored. An empty result leaves
            // the model null.
            if (cursor.moveToFirst()) {
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                String contentId = cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex);
                String contentType = cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex);
                String contentUrl = cursor.isNull(contentUrlIndex) ? null : cursor.getString(contentUrlIndex);
                // episode and season become Integer objects only when present, so a NULL column
                // stays null.
                Integer episode = cursor.isNull(episodeIndex) ? null : Integer.valueOf(cursor.getInt(episodeIndex));
                Integer season = cursor.isNull(seasonIndex) ? null : Integer.valueOf(cursor.getInt(seasonIndex));
                String profileId = cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex);
                String imdb = cursor.isNull(imdbIndex) ? null : cursor.getString(imdbIndex);
                String tmdb = cursor.isNull(tmdbIndex) ? null : cursor.getString(tmdbIndex);
                // profileUId and categoryUId are read as plain longs with no null check.
                long profileUId = cursor.getLong(profileUIdIndex);
                long categoryUId = cursor.getLong(categoryUIdIndex);
                // The arguments must follow the model constructor's order exactly. Swapping two
                // Strings here would still compile but would put values in the wrong fields.
                categoryContentModel = new CategoryContentModel(uid, connectionId, id, categoryId, contentId, contentType, contentUrl, episode, season, profileId, imdb, tmdb, profileUId, categoryUId);
            }
            return categoryContentModel;
        } finally {
            // Closing the cursor and releasing the statement happen even on failure, which is why
            // a second call on the same instance is not valid.
            cursor.close();
            this.statement.release();
        }
    }
}
