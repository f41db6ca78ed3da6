/*
 * Builds Room queries that return category names for one connection. Each method binds its
 * parameters and passes the statement, a loader object and a cancellation signal to
 * CoroutinesRoom.execute, which delivers the result through the caller's continuation.
 */
package app.database.dao;

import android.os.CancellationSignal;

import app.database.converters.EnumParsersKt;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class CategoryNameDaoImpl implements AppDao {
    public final RoomDatabase database;

    /**
     * Only getClass() is ever called on this converter here; the stream type is bound through its
     * own name() instead.
     */
    public final EnumParsersKt converter = new EnumParsersKt();

    public CategoryNameDaoImpl(PSDatabase database) {
        this.database = database;
    }

    /**
     * The parental_control parameter is fixed to 1, so only rows flagged as parental-controlled
     * are returned; the stream type is matched by its enum constant name as text.
     */
    public final Object getCategoryNames(long connectionId, PSStreamType streamType, Continuation continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT categoryName FROM CategoryModel WHERE connectionId = ? AND streamType = ? AND parental_control = ?", 3);
        statement.bindLong(1, connectionId);
        EnumParsersKt enumParsersKt = this.converter;
        enumParsersKt.getClass();
        String name = streamType.name();
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        statement.bindLong(3, 1);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // false means the query is not wrapped in a transaction; the signal lets cancelling the
        // coroutine cancel the running query.
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new StringListQuery2(this, statement), continuation);
    }

    /**
     * Unlike getCategoryNames, the parental flag comes from the caller (true binds 1, false binds
     * 0), and GROUP BY collapses duplicate category names to one row each.
     */
    public final Object getVodCategoryNames(long connectionId, boolean parentalControl, Continuation continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT category_name FROM VodModel WHERE connectionId =? AND parental_control=? GROUP BY category_name", 2);
        statement.bindLong(1, connectionId);
        statement.bindLong(2, parentalControl ? 1 : 0L);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new NullableStringListLoader(this, statement), continuation);
    }

}
