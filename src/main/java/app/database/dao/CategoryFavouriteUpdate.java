/*
 * Runs one update through the statement held in the DAO's profileActivateAdapter, binding two
 * strings and an id, inside a database transaction, and returns Unit. The statement is acquired
 * for each call and handed back in the finally block after endTransaction, even when the update
 * throws.
 */
package app.database.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class CategoryFavouriteUpdate implements Callable {
	public final UserProfileDao dao;
	public final String firstValue;
	public final String secondValue;
	public final long targetId;

	public CategoryFavouriteUpdate(
		final UserProfileDao dao,
		final String firstValue,
		final String secondValue,
		                               final long targetId
	) {
		this.dao = dao;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
		this.targetId = targetId;
	}

	@Override
	public final Object call() {
		final SupportSQLiteStatement _stmt = dao.profileActivateAdapter.acquire();
		if (firstValue == null) {
			_stmt.bindNull(1);
		} else {
			_stmt.bindString(1, firstValue);
		}
		if (secondValue == null) {
			_stmt.bindNull(2);
		} else {
			_stmt.bindString(2, secondValue);
		}
		// Parameter 3 takes the second value again, so parameters 2 and 3 always carry the same
		// string, or are both NULL.
		if (secondValue == null) {
			_stmt.bindNull(3);
		} else {
			_stmt.bindString(3, secondValue);
		}
		_stmt.bindLong(4, targetId);
		dao.database.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			dao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			dao.database.endTransaction();
			dao.profileActivateAdapter.release(_stmt);
		}
	}
}
