/*
 * Inserts a whole list through the DAO's insertion adapter in one transaction, so either every row
 * is written or, if insert throws, none is kept. Returns Unit.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class FavouriteListInsertCallable implements Callable {
	public final FavouriteDao dao;
	public final List item;

	public FavouriteListInsertCallable(final FavouriteDao dao, final List item) {
		this.dao = dao;
		this.item = item;
	}

	@Override
	public final Object call() {
		dao.database.beginTransaction();
		try {
			dao.insertionAdapter.insert(item);
			dao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			dao.database.endTransaction();
		}
	}
}
