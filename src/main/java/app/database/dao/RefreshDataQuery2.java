/*
 * Maps the rows of a bound Room query into RefreshDataModel records for RefreshDataRepository,
 * converting the stored stream type text into a PSStreamType along the way. The query runs on the
 * repository's database. Whatever happens while reading, the finally block closes the cursor and
 * releases the RoomSQLiteQuery.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.database.converters.EnumParsersKt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class RefreshDataQuery2 implements Callable {
    public final RefreshDataRepository dao;
    public final RoomSQLiteQuery roomSqlQuery;

    public RefreshDataQuery2(RefreshDataRepository refreshDataRepository, RoomSQLiteQuery roomSqlQuery) {
        this.dao = refreshDataRepository;
        this.roomSqlQuery = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Cursor query = DBUtil.query(this.dao.database, this.roomSqlQuery, false, null);
        try {
            ArrayList arrayList;
            int columnIndex = CursorUtil.getColumnIndex(query, "uid");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "connectionId");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "stream_type");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "created_at");
            int columnIndex5 = CursorUtil.getColumnIndex(query, "updated_at");
            int columnIndex6 = CursorUtil.getColumnIndex(query, "count");
            ArrayList arrayList2 = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndex);
                long j2 = query.getLong(columnIndex2);
                String string = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                // getClass() only makes a missing converter fail here with a NullPointerException.
                // The parse itself is the static parseStreamType, which also receives null when
                // the column is NULL.
                this.dao.streamTypeConverter.getClass();
                PSStreamType streamType = EnumParsersKt.parseStreamType(string);
                // created_at and updated_at are read as longs, so NULL becomes 0.
                long j3 = query.getLong(columnIndex4);
                long j4 = query.getLong(columnIndex5);
                // count alone is boxed, so NULL stays null instead of 0; a stored 12 becomes
                // Integer 12.
                Integer valueOf = query.isNull(columnIndex6) ? null : Integer.valueOf(query.getInt(columnIndex6));
                arrayList2.add(new RefreshDataModel(j, j2, streamType, j3, j4, valueOf));
            }
            arrayList = arrayList2;
            return arrayList;
        } finally {
            query.close();
            this.roomSqlQuery.release();
        }
    }
}
