/*
 * Looks up the names of hidden categories for one connection and stream type. The query runs
 * through Room's coroutine support, and the caller suspends until the result arrives.
 */
package app.database.dao;

import android.os.CancellationSignal;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.List;

import app.database.converters.EnumParsersKt;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.DBUtil;

public final class CategoryQueryImpl implements ProfileContract {
  /**
   * Holds the PSDatabase passed to the constructor, so PSDatabase must be a RoomDatabase; every
   * query in this class runs against it.
   */
  public final RoomDatabase database;

  public final EnumParsersKt converters = new EnumParsersKt();

  public CategoryQueryImpl(final PSDatabase database) {
    this.database = database;
  }

  // Names of hidden categories for the given connection and stream type
  @Override
  public final Object queryCategoryNames(final long connId, final PSStreamType type,
      final Continuation<? super List<String>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT categoryName FROM Categorymodel WHERE connectionId = ? AND streamType = ? AND hidden = ?", 3);
    _statement.bindLong(1, connId);
    converters.getClass();
    // A null type throws here, before the statement is handed to Room.
    Intrinsics.checkNotNullParameter(type, "value");
    // The stream type is matched by its enum constant name, so renaming a constant would stop rows
    // stored under the old name from matching.
    final String _tmp = type.name();
    if (_tmp == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp);
    }
    // Binding 1 limits the results to rows whose hidden flag is set.
    _statement.bindLong(3, 1);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no enclosing transaction, and the cancellation signal lets Room abort
    // the query if the coroutine is cancelled. The bound statement goes to ProfileIdListCallable,
    // whose result is returned.
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new ProfileIdListCallable(this, _statement), $completion);
  }
}
