package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import db.RoomSqlQuery;
import dbutil.CursorHelper;
import dbutil.DbQueryUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads every row of the query as an EPGModel list.
 */
public final class EpgListLoader implements Callable<List<EPGModel>> {
    public final EpgDao dao;
    public final RoomSqlQuery query;

    public EpgListLoader(EpgDao epgDao, RoomSqlQuery roomSqlQuery) {
        this.dao = epgDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final List<EPGModel> call() {
        // The cursor is closed and the query released in finally, even on exceptions.
        Cursor cursor = DbQueryUtil.query(this.dao.database, this.query, false, null);
        try {
            int uidIndex = CursorHelper.columnIndex(cursor, "uid");
            int connectionIdIndex = CursorHelper.columnIndex(cursor, "connectionId");
            int epgChannelIdIndex = CursorHelper.columnIndex(cursor, "epg_channel_id");
            int programmeTitleIndex = CursorHelper.columnIndex(cursor, "programme_title");
            int startTimeIndex = CursorHelper.columnIndex(cursor, "start_time");
            int endTimeIndex = CursorHelper.columnIndex(cursor, "end_time");
            // Presized from the row count; no rows gives an empty list, never null.
            List<EPGModel> arrayList = new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row, so the loop visits every row once.
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                String epgChannelId = cursor.isNull(epgChannelIdIndex) ? null : cursor.getString(epgChannelIdIndex);
                String programmeTitle = cursor.isNull(programmeTitleIndex) ? null : cursor.getString(programmeTitleIndex);
                // start and end times are primitives and read NULL as 0; the start is passed
                // before the end.
                arrayList.add(new EPGModel(uid, connectionId, epgChannelId, programmeTitle, cursor.getLong(startTimeIndex), cursor.getLong(endTimeIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
