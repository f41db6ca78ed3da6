package app.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ga.i_2;
import xo.y2_2;
import z9.f_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomCategoryDeleteTask implements Callable {
  public final List<Long> uids;

  public final UpdateTransactionDao database;

  public CustomCategoryDeleteTask(final UpdateTransactionDao database, final ArrayList<Long> uids) {
    this.database = database;
    this.uids = uids;
  }

  @Override
  public final Object call() {
    final StringBuilder _stringBuilder = f_2.d();
    _stringBuilder.append("DELETE FROM CustomCategoryModel WHERE uid IN (");
    final int _inputSize = uids.size();
    // Adds one placeholder per uid, so the SQL text depends on the list size; an empty list gives
    // "IN ()".
    f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final i_2 _stmt = database.database.h(_sql);
    // SQLite placeholders are numbered from 1.
    int _argIndex = 1;
    for (long _item : uids) {
      _stmt.X1(_argIndex, _item);
      _argIndex++;
    }
    // The transaction starts only after binding; the end call in finally rolls back unless it was
    // marked successful.
    database.database.e();
    try {
      _stmt.a0();
      database.database.Q();
      return y2_2.a;
    } finally {
      database.database.k();
    }
  }
}
