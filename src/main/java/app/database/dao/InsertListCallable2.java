/*
 * Inserts a list through VodDao's keywordDao inside a transaction on VodDao's database; if insert
 * throws, the transaction is never marked successful and endTransaction rolls it back.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertListCallable2 implements Callable {
  public final VodDao vodDao;
  public final List models;

  public InsertListCallable2(VodDao vodDao, ArrayList models) {
    this.vodDao = vodDao;
    // Keeps the caller's list by reference, so whatever the list holds when call() runs is what
    // gets inserted.
    this.models = models;
  }

  @Override
  public final Object call() {
    vodDao.database.beginTransaction();
    try {
      vodDao.keywordDao.insert(models);
      vodDao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      vodDao.database.endTransaction();
    }
  }
}
