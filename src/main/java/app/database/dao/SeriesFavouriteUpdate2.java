/*
 * Sets or clears the favourite flag on several series rows of one connection in a single UPDATE.
 * call builds the SQL with one placeholder per id, binds the flag, connection id and ids in that
 * order, then runs the statement inside a transaction on the DAO's database and returns Unit.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SeriesFavouriteUpdate2 implements Callable {
    public final long connectionId;
    public final boolean favourite;
    public final List seriesIds;
    public final SeriesDaoImpl dao;

    public SeriesFavouriteUpdate2(SeriesDaoImpl seriesDaoImpl, ArrayList arrayList, boolean favourite, long connectionId) {
        this.dao = seriesDaoImpl;
        this.seriesIds = arrayList;
        this.favourite = favourite;
        this.connectionId = connectionId;
    }

    @Override
    public final Object call() {
        StringBuilder builder = StringBuilders.buildString("UPDATE SeriesModel SET favourite = ", "?", " WHERE connectionId = ", "?", " AND series_id IN (");
        // one placeholder per series id
        StringUtil.appendPlaceholders(builder, this.seriesIds.size());
        builder.append(")");
        String sql = builder.toString();
        SupportSQLiteStatement statement = this.dao.database.compileStatement(sql);
        // Placeholder 1 is the flag as 1 or 0, 2 the connection id, and the ids take 3 onward;
        // e.g. two ids give IN (?,?) bound at 3 and 4.
        statement.bindLong(1, this.favourite ? 1L : 0L);
        statement.bindLong(2, this.connectionId);
        int i = 3;
        for (String str : (List<String>) this.seriesIds) {
            // A null id binds as NULL, which never equals series_id in an IN list, so it matches
            // no row.
            if (str == null) {
                statement.bindNull(i);
            } else {
                statement.bindString(i, str);
            }
            i++;
        }
        // Ending the transaction in finally without setTransactionSuccessful rolls the update back
        // if it throws.
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
