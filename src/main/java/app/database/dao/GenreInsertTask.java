package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.MyGenreModel;

import java.util.concurrent.Callable;

import xo.y2_2;

/**
 * Inserts one genre inside a transaction and returns the shared y2_2.a result.
 */
public final class GenreInsertTask implements Callable<y2_2> {
  public final MyGenreModel genre;

  public final ChannelTransactionDao dao;

  public GenreInsertTask(final ChannelTransactionDao dao, final MyGenreModel genre) {
    this.dao = dao;
    this.genre = genre;
  }

  @Override
  public y2_2 call() {
    dao.database.e();
    try {
      dao.seriesDao.j(genre);
      // Q runs only when the insert did not throw; k in finally then ends the transaction either
      // way.
      dao.database.Q();
      return y2_2.a;
    } finally {
      dao.database.k();
    }
  }
}
