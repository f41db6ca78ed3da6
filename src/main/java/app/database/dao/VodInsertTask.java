/*
 * Inserts one VodModel through the DAO's keywordDao inside a database transaction, then returns
 * Unit.INSTANCE, Kotlin's value for no result.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class VodInsertTask implements Callable {
  public final VodModel $keywordModel;

  public final VodDaoImpl this$0;

  public VodInsertTask(VodDaoImpl dao, VodModel liveChannelModel) {
    this.this$0 = dao;
    this.$keywordModel = liveChannelModel;
  }

  @Override
  public final Object call() {
    this$0.database.beginTransaction();
    try {
      this$0.keywordDao.insert(this.$keywordModel);
      // The transaction is marked successful only after insert returns. If insert throws,
      // endTransaction rolls the transaction back.
      this$0.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this$0.database.endTransaction();
    }
  }
}
