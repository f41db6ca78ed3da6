/*
 * Applies the DAO's updateAdapter to one EPGModel inside a transaction and returns Unit. If handle
 * throws, success is never marked and endTransaction rolls the change back.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class EpgInsertCallable3 implements Callable {
	public final EpgDao dao;
	public final EPGModel item;

	public EpgInsertCallable3(final EpgDao dao, final EPGModel item) {
		this.dao = dao;
		this.item = item;
	}

	@Override
	public final Object call() {
		dao.database.beginTransaction();
		try {
			dao.updateAdapter.handle(item);
			dao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			dao.database.endTransaction();
		}
	}
}
