package app.database.dao;

import java.util.concurrent.Callable;

import ga.i_2;
import xo.y2_2;

/**
 * Runs the DAO's shared statement inside a transaction and hands the statement back afterwards.
 */
public final class NotifyUnexpectedError implements Callable {
  public final StatementDao dao;
  public NotifyUnexpectedError(StatementDao localSyncDaoImpl) {
    this.dao = localSyncDaoImpl;
  }

  @Override
  public final Object call() {
    // The statement comes from the DAO's shared pool and must be handed back through h, as the
    // finally block does.
    final i_2 _stmt = dao.vodInserter.b();
    // Opens a transaction, so the write is committed only if Q runs.
    dao.database.e();
    try {
      _stmt.a0();
      dao.database.Q();
      return y2_2.a;
    } finally {
      // Ends the transaction even if the statement throws; without Q first, the change is rolled
      // back.
      dao.database.k();
      dao.vodInserter.h(_stmt);
    }
  }
}
