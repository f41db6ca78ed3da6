/*
 * Sets the favourite flag on a batch of VOD rows of one connection, matching them by stream id.
 * The IN list needs one placeholder per id, so the SQL is built and compiled on every call instead
 * of coming from a shared statement. Values are then bound in order and the update runs in a
 * transaction, returning Unit.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class UpdateVodFavourites implements Callable {
    public final VodDaoImpl dao;

    public final List streamIds;

    public final boolean favourite;

    public final long connectionId;

    public UpdateVodFavourites(VodDaoImpl dao, ArrayList arrayList, boolean favourite,
            long connectionId) {
        this.dao = dao;
        this.streamIds = arrayList;
        this.favourite = favourite;
        this.connectionId = connectionId;
    }

    @Override
    public final Object call() {
        final StringBuilder stringBuilder = StringBuilders.buildString("UPDATE VodModel SET favourite = ", "?", " WHERE connectionId = ", "?", " AND stream_id IN (");
        final int _inputSize = streamIds.size();
        // For example, three ids append three comma-separated placeholders, giving IN (?,?,?); an
        // empty list appends none.
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        final SupportSQLiteStatement _stmt = dao.database.compileStatement(_sql);
        int _argIndex = 1;
        // The flag is stored as an integer: true becomes 1 and false becomes 0.
        final int _tmp = favourite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        // Ids fill positions 3 onward in list order, so two ids take positions 3 and 4; a null id
        // is bound as NULL.
        _argIndex = 3;
        for (String _item : (List<String>) streamIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // If the update throws, endTransaction runs without the success mark and the change is
        // rolled back.
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
