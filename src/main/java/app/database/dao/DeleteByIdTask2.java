package app.database.dao;

import java.util.concurrent.Callable;

import ga.i_2;
import xo.y2_2;

/**
 * Deletes the row with the given id inside a transaction.
 */
public final class DeleteByIdTask2 implements Callable<y2_2> {
  public final long itemId;

  public final VodDaoImpl dao;

  public DeleteByIdTask2(final VodDaoImpl dao, final long itemId) {
    this.dao = dao;
    this.itemId = itemId;
  }

  @Override
  public y2_2 call() {
    // The statement is borrowed and must be handed back with h in finally, after the transaction
    // has ended.
    final i_2 _stmt = dao.streamDao.b();
    _stmt.X1(1, itemId);
    dao.database.e();
    try {
      _stmt.a0();
      // Q marks success only when a0 did not throw; k then ends the transaction either way.
      dao.database.Q();
      return y2_2.a;
    } finally {
      dao.database.k();
      dao.streamDao.h(_stmt);
    }
  }
}
