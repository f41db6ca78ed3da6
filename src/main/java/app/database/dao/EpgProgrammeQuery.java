/*
 * Looks up a single EPG programme row through Room and maps it to an EPGModel, or returns null
 * when the query yields no row. The constructor only stores the DAO, whose database the query runs
 * on, and the prepared statement. call() runs the query and reads the first row, and its finally
 * block closes the cursor and releases the statement.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class EpgProgrammeQuery implements Callable {
    public final RoomSQLiteQuery $_statement;
    public final EpgDao this$0;

    public EpgProgrammeQuery(EpgDao epgDao, RoomSQLiteQuery roomSqlQuery) {
        this.this$0 = epgDao;
        this.$_statement = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        EPGModel epgModel;
        // Runs the query, then resolves each column's index by name.
        Cursor cursor = DBUtil.query(this.this$0.database, this.$_statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a
            // renamed column fails here before any row is read.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int epgChannelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            int programmeTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "programme_title");
            int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
            // Only the first row is used; any later rows are ignored.
            if (cursor.moveToFirst()) {
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                // The two text columns are null-checked; uid, connectionId and the start and end
                // times are read as longs directly.
                String epgChannelId = cursor.isNull(epgChannelIdColumn) ? null : cursor.getString(epgChannelIdColumn);
                String programmeTitle = cursor.isNull(programmeTitleColumn) ? null : cursor.getString(programmeTitleColumn);
                epgModel = new EPGModel(uid, connectionId, epgChannelId, programmeTitle, cursor.getLong(startTimeColumn), cursor.getLong(endTimeColumn));
            } else {
                epgModel = null;
            }
            return epgModel;
        } finally {
            cursor.close();
            this.$_statement.release();
        }
    }
}
