/*
 * Runs a prepared Room query on the database of a ChannelTransactionDao and collects the first
 * column of every row as a list of strings.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class StringListQuery3 implements Callable {
    public final RoomSQLiteQuery $_statement;
    public final ChannelTransactionDao this$0;

    public StringListQuery3(ChannelTransactionDao channelTransactionDao, RoomSQLiteQuery statement) {
        this.this$0 = channelTransactionDao;
        this.$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = DBUtil.query(this.this$0.database, this.$_statement, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A SQL NULL becomes a null element rather than being skipped, so the list length
                // equals the row count.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.$_statement.release();
        }
    }
}
