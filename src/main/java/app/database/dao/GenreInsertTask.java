/*
 * Hands one MyGenreModel to the ChannelTransactionDao's updateAdapter and uses that DAO's database
 * for the transaction boundaries.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.MyGenreModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one genre inside a transaction and returns the shared Unit.INSTANCE result.
 */
public final class GenreInsertTask implements Callable<Unit> {
  public final MyGenreModel genre;

  public final ChannelTransactionDao dao;

  public GenreInsertTask(final ChannelTransactionDao dao, final MyGenreModel genre) {
    this.dao = dao;
    this.genre = genre;
  }

  @Override
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.updateAdapter.handle(genre);
      // The transaction is marked successful only after handle returns; if handle throws,
      // endTransaction in finally rolls the work back.
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
