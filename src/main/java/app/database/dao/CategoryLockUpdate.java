/*
 * Binds two strings and an id into the DAO's profileDeleteAdapter statement and runs it once
 * inside a transaction, returning Unit. The statement goes back to the adapter in finally, after
 * the transaction ends, on success and on failure alike.
 */
package app.database.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class CategoryLockUpdate implements Callable {
	public final UserProfileDao dao;
	public final String firstValue;
	public final String secondValue;
	public final long targetId;

	public CategoryLockUpdate(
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
		final SupportSQLiteStatement _stmt = dao.profileDeleteAdapter.acquire();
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
		// As with parameter 2, parameter 3 takes the second value, so a null second value makes
		// both parameters NULL.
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
			dao.profileDeleteAdapter.release(_stmt);
		}
	}
}
