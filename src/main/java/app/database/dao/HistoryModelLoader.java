/*
 * Executes a Room query on the history DAO's database and builds one HistoryModel from the first
 * row, giving null when the query returns nothing. All thirteen columns are looked up by name up
 * front, so a missing column throws even for an empty result. The stream type text is parsed into
 * an enum; every other text column keeps NULL as null. Cursor and query are released in finally.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.concurrent.Callable;

import app.database.converters.EnumParsersKt;

// loads the first HistoryModel row of the query, or null
public final class HistoryModelLoader implements Callable<Object> {
    /**
     * Despite its name this holds the HistoryDao, which supplies both the database and the
     * converters object.
     */
    public final HistoryDao database;
    public final androidx.room.RoomSQLiteQuery query;

    public HistoryModelLoader(HistoryDao database, androidx.room.RoomSQLiteQuery roomSqlQuery) {
        this.database = database;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        PSStreamType streamType;
        Cursor cursor = androidx.room.util.DBUtil.query(this.database.database, this.query, false, null);
        try {
            // Lookups run before moveToFirst, so a query without these columns fails even when it
            // matches no rows.
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int streamTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int streamIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            int seriesIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "series_id");
            int playNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "play_name");
            int firstWatchAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "first_watch_at");
            int lastWatchAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_watch_at");
            int totalLengthIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "total_length");
            int currentLengthIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "current_length");
            int playingUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "playing_url");
            int playerTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "player_type");
            int categoryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            // Stays null unless a first row exists, which is what call returns for an empty
            // result.
            HistoryModel historyModel = null;
            String streamId;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                // uid and connectionId are primitive longs read without a null check.
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                String streamTypeValue = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                // Discarded getClass call; its only effect is a NullPointerException when
                // converters is null.
                this.database.converters.getClass();
                streamType = EnumParsersKt.parseStreamType(streamTypeValue);
                streamId = cursor.isNull(streamIdIndex) ? null : cursor.getString(streamIdIndex);
                String seriesId = cursor.isNull(seriesIdIndex) ? null : cursor.getString(seriesIdIndex);
                String playName = cursor.isNull(playNameIndex) ? null : cursor.getString(playNameIndex);
                String firstWatchAt = cursor.isNull(firstWatchAtIndex) ? null : cursor.getString(firstWatchAtIndex);
                String lastWatchAt = cursor.isNull(lastWatchAtIndex) ? null : cursor.getString(lastWatchAtIndex);
                // Both length columns are kept as strings, not numbers, exactly as stored.
                String totalLength = cursor.isNull(totalLengthIndex) ? null : cursor.getString(totalLengthIndex);
                String currentLength = cursor.isNull(currentLengthIndex) ? null : cursor.getString(currentLengthIndex);
                String playingUrl = cursor.isNull(playingUrlIndex) ? null : cursor.getString(playingUrlIndex);
                String playerType = cursor.isNull(playerTypeIndex) ? null : cursor.getString(playerTypeIndex);
                // category_id is read inline as the last argument with the same NULL-to-null rule;
                // argument order matches the column lookups.
                historyModel = new HistoryModel(uid, connectionId, streamType, streamId, seriesId, playName, firstWatchAt, lastWatchAt, totalLength, currentLength, playingUrl, playerType, cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex));
            }
            return historyModel;
        } finally {
            // Executes on every path, including a column lookup that throws.
            cursor.close();
            this.query.release();
        }
    }
}
