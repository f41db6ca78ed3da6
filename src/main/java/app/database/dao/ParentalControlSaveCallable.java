/*
 * Passes one ParentalHiddenControlModel to the SeriesDao's updateAdapter inside a transaction and
 * returns Unit. Success is marked only after handle returns, so if it throws, endTransaction rolls
 * the change back.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ParentalHiddenControlModel;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ParentalControlSaveCallable implements Callable {
	public final SeriesDao dao;
	public final ParentalHiddenControlModel item;

	public ParentalControlSaveCallable(
		final SeriesDao dao,
		                                   final ParentalHiddenControlModel item
	) {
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
