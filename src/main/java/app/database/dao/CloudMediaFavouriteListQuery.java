/*
 * Maps the rows of a prepared Room query, run on the database of a FavouriteDao, to
 * CloudMediaFavouriteModel objects and returns them as a list. Column positions are found by name
 * once and then read for each row. The cursor is closed and the statement released whether mapping
 * finishes or throws.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CloudMediaFavouriteListQuery implements Callable {
    public final RoomSQLiteQuery $_statement;
    public final FavouriteDao this$0;

    public CloudMediaFavouriteListQuery(FavouriteDao favouriteDao, RoomSQLiteQuery statement) {
        this.this$0 = favouriteDao;
        this.$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The false flag leaves the cursor uncopied, and the null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.this$0.database, this.$_statement, false, null);
        try {
            // Each lookup throws if the result lacks the named column, so a query missing any of
            // these eleven columns fails before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_id");
            int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            int contentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_url");
            int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
            int favoriteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_id");
            int imdbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imdb");
            int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_id");
            int seasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "season");
            int tmdbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb");
            int profileUidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // Presized to the row count; an empty result returns an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each text column turns SQL NULL into Java null; profileUId is read with getLong
                // and has no null check.
                arrayList.add(new CloudMediaFavouriteModel(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex), cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex), cursor.isNull(contentUrlIndex) ? null : cursor.getString(contentUrlIndex), cursor.isNull(episodeIndex) ? null : cursor.getString(episodeIndex), cursor.isNull(favoriteIdIndex) ? null : cursor.getString(favoriteIdIndex), cursor.isNull(imdbIndex) ? null : cursor.getString(imdbIndex), cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex), cursor.isNull(seasonIndex) ? null : cursor.getString(seasonIndex), cursor.isNull(tmdbIndex) ? null : cursor.getString(tmdbIndex), cursor.getLong(profileUidIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Releasing after close hands the query back to Room in every case, including a failed
            // column lookup.
            this.$_statement.release();
        }
    }
}
