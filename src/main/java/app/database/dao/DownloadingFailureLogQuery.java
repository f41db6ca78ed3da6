/*
 * Runs a prepared Room query over the download failure log and maps each cursor row into a
 * DownloadingFailureLogModel, returning them as an ArrayList in cursor order. Column indexes are
 * looked up once by name before the loop, and the cursor and query are released whether mapping
 * succeeds or throws.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.DownloadingFailureLogModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DownloadingFailureLogQuery implements Callable {
    public final ContentDao dao;
    public final RoomSQLiteQuery query;

    public DownloadingFailureLogQuery(ContentDao contentDao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = contentDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // No cancellation signal is passed, so the query cannot be cancelled once it starts.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Throws if a column is missing from the result, so the query behind this callable
            // must select all eight names looked up here.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int errorMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorMessage");
            int userMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userMessage");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int extraDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extraData");
            // Sized to the row count; an empty result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int uid = cursor.getInt(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                // Text columns are checked with isNull first so SQL NULL becomes Java null; uid,
                // connectionId and timestamp are read as numbers directly.
                String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                String errorMessage = cursor.isNull(errorMessageIndex) ? null : cursor.getString(errorMessageIndex);
                String userMessage = cursor.isNull(userMessageIndex) ? null : cursor.getString(userMessageIndex);
                long timestamp = cursor.getLong(timestampIndex);
                String extraData = cursor.isNull(extraDataIndex) ? null : cursor.getString(extraDataIndex);
                arrayList.add(new DownloadingFailureLogModel(uid, connectionId, streamType, url, errorMessage, userMessage, timestamp, extraData));
            }
            return arrayList;
        } finally {
            // Both steps run even when mapping throws; releasing returns the query to Room's pool,
            // so the query object must not be used after this call.
            cursor.close();
            this.query.release();
        }
    }
}
