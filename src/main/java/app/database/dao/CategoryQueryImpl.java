package app.database.dao;

import android.os.CancellationSignal;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.List;

import app.database.converters.EnumParsersKt;
import kotlin.coroutines.Continuation;
import v9.w1_2;
import v9.z1_2;
import yp.l0_2;
import z9.b_2;

/**
 * Room-backed query implementation; enum arguments are stored by constant name.
 */
public final class CategoryQueryImpl implements ProfileContract {
  public final w1_2 database;

  public final EnumParsersKt converters = new EnumParsersKt();

  public CategoryQueryImpl(final PSDatabase database) {
    this.database = database;
  }

  // Names of hidden categories for the given connection and stream type
  @Override
  public final Object queryCategoryNames(final long connId, final PSStreamType type,
      final Continuation<? super List<String>> $completion) {
    // hidden is bound to 1, so only hidden categories are returned.
    final z1_2 _statement = z1_2.d("SELECT categoryName FROM Categorymodel WHERE connectionId = ? AND streamType = ? AND hidden = ?", 3);
    _statement.X1(1, connId);
    converters.getClass();
    l0_2.p(type, "value");
    // The stream type is bound by its enum name, so renaming a constant breaks matching with
    // stored rows.
    final String _tmp = type.name();
    if (_tmp == null) {
      _statement.x2(2);
    } else {
      _statement.A1(2, _tmp);
    }
    _statement.X1(3, 1);
    // The cancellation signal lets the coroutine cancel the query while it is running.
    final CancellationSignal _cancellationSignal = b_2.a();
    return androidx.room.a_2.b(database, false, _cancellationSignal, new ProfileIdListCallable(this, _statement), $completion);
  }
}
