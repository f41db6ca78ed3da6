/*
 * Deletes the CustomCategoryModel rows whose uid is in the given list, inside one transaction, and
 * returns Unit. call() builds the IN clause with one placeholder per uid, then binds the uids in
 * list order starting at index 1. For uids [4, 9], the SQL ends in IN (?,?), with 4 bound at 1 and
 * 9 at 2.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.util.StringUtil;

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
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM CustomCategoryModel WHERE uid IN (");
    final int _inputSize = uids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.database.compileStatement(_sql);
    int _argIndex = 1;
    // Each Long is unboxed here, so a null element throws NullPointerException before the
    // transaction starts.
    for (long _item : uids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    database.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      database.database.endTransaction();
    }
  }
}
