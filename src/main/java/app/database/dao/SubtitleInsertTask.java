/*
 * Inserts one SubtitleModel through the DAO's insert adapter inside a transaction and returns
 * Unit. If the insert throws, endTransaction runs without the success mark, so the transaction is
 * rolled back.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubtitleInsertTask implements Callable {
  public final SubtitleModel subtitle;

  public final SubtitleDao database;

  public SubtitleInsertTask(final SubtitleDao database, final SubtitleModel subtitle) {
    this.database = database;
    this.subtitle = subtitle;
  }

  @Override
  public final Object call() {
    database.database.beginTransaction();
    try {
      database.insertAdapter.insert(subtitle);
      database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      database.database.endTransaction();
    }
  }
}
