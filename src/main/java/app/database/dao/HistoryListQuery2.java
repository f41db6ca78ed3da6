/*
 * Turns every row of a caller-prepared Room query over the HistoryDao's database into a list of
 * HistoryModel, in cursor order. The stream_type text of each row goes through the shared enum
 * parser to become a PSStreamType, while all other columns are copied as read. call() closes the
 * cursor and releases the query when done, so an instance runs once.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.database.converters.EnumParsersKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class HistoryListQuery2 implements Callable {
    public final RoomSQLiteQuery roomQuery;
    public final HistoryDao dao;

    public HistoryListQuery2(HistoryDao playlistDatabase, RoomSQLiteQuery roomSqlQuery) {
        this.dao = playlistDatabase;
        this.roomQuery = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // Reads from the database owned by the HistoryDao passed in; no cancellation signal
        // is given.
        Cursor query = DBUtil.query(this.dao.database, this.roomQuery, false, null);
        try {
            // All thirteen columns must appear in the result set. A missing one makes the lookup
            // throw before any row is mapped.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "stream_type");
            int streamIdIndex = CursorUtil.getColumnIndexOrThrow(query, "stream_id");
            int seriesIdIndex = CursorUtil.getColumnIndexOrThrow(query, "series_id");
            int playNameIndex = CursorUtil.getColumnIndexOrThrow(query, "play_name");
            int firstWatchAtIndex = CursorUtil.getColumnIndexOrThrow(query, "first_watch_at");
            int lastWatchAtIndex = CursorUtil.getColumnIndexOrThrow(query, "last_watch_at");
            int totalLengthIndex = CursorUtil.getColumnIndexOrThrow(query, "total_length");
            int currentLengthIndex = CursorUtil.getColumnIndexOrThrow(query, "current_length");
            int playingUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "playing_url");
            int playerTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "player_type");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(query, "category_id");
            // The count only sizes the list up front. No rows give an empty list, not null.
            int count = query.getCount();
            ArrayList arrayList = new ArrayList(count);
            while (query.moveToNext()) {
                // uid and connectionId are read as primitives with no isNull check.
                long uid = query.getLong(uidIndex);
                long connectionId = query.getLong(connectionIdIndex);
                String streamTypeName = query.isNull(streamTypeIndex) ? null : query.getString(streamTypeIndex);
                // null check on the type converter
                this.dao.converters.getClass();
                // The stream type name, possibly null, is handed to parseStreamType as it is, and
                // the result goes into the model unchecked.
                PSStreamType parseStreamType = EnumParsersKt.parseStreamType(streamTypeName);
                String streamId = query.isNull(streamIdIndex) ? null : query.getString(streamIdIndex);
                String seriesId = query.isNull(seriesIdIndex) ? null : query.getString(seriesIdIndex);
                String playName = query.isNull(playNameIndex) ? null : query.getString(playNameIndex);
                String firstWatchAt = query.isNull(firstWatchAtIndex) ? null : query.getString(firstWatchAtIndex);
                String lastWatchAt = query.isNull(lastWatchAtIndex) ? null : query.getString(lastWatchAtIndex);
                // The length columns stay as text. Nothing in this loop parses them as numbers.
                String totalLength = query.isNull(totalLengthIndex) ? null : query.getString(totalLengthIndex);
                String currentLength = query.isNull(currentLengthIndex) ? null : query.getString(currentLengthIndex);
                String playingUrl = query.isNull(playingUrlIndex) ? null : query.getString(playingUrlIndex);
                String playerType = query.isNull(playerTypeIndex) ? null : query.getString(playerTypeIndex);
                String categoryId = query.isNull(categoryIdIndex) ? null : query.getString(categoryIdIndex);
                // HistoryModel arguments are positional, so a column added to the entity must be
                // read here in the matching constructor order.
                arrayList.add(new HistoryModel(uid, connectionId, parseStreamType, streamId, seriesId, playName, firstWatchAt, lastWatchAt, totalLength, currentLength, playingUrl, playerType, categoryId));
            }
            return arrayList;
        } finally {
            // Closing and releasing in finally means an exception from the parser or a column read
            // still frees the cursor and the pooled query.
            query.close();
            this.roomQuery.release();
        }
    }
}
