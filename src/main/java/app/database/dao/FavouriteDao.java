/*
 * Provides favourite storage for CloudMediaFavouriteModel over a RoomDatabase. Writes go through
 * an insertion adapter, updateFavourite uses a shared update statement, and room() builds a
 * RoomRows helper around the same adapter. saveFavourite wraps insertFavourite in withTransaction,
 * and insertFavourite hands the work to FavouriteDaoDefaults.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

public final class FavouriteDao implements DaoMarker4 {
	public final RoomDatabase database;
	public final CloudMediaFavouriteInsertAdapter insertionAdapter;
	public final DeleteFavouriteStatement updateStatement;
	public final ClearCloudFavouritesStatement favouriteStatement;

	public FavouriteDao(PSDatabase database) {
		this.database = database;
		insertionAdapter = new CloudMediaFavouriteInsertAdapter(database);
		updateStatement = new DeleteFavouriteStatement(database);
		new DeleteCloudMediaFavourite(database);
		favouriteStatement = new ClearCloudFavouritesStatement(database);
	}

	/**
	 * The lambda receives the transaction's own continuation, so insertFavourite runs and resumes
	 * inside the suspending transaction. The outer continuation gets the result.
	 */
	public final Object saveFavourite(CloudMediaFavouriteModel favouriteModel, Continuation continuation) {
		return androidx.room.RoomDatabaseKt.withTransaction(database, continuation1 -> insertFavourite(favouriteModel, continuation1), continuation);
	}

	public final void updateFavourite(long targetId, String firstValue, String secondValue) {
		// Checks that no suspending transaction is active on this thread before this blocking call
		// opens one of its own.
		database.assertNotSuspendingTransaction();
		SupportSQLiteStatement statement = updateStatement.acquire();
		if (firstValue == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, firstValue);
		}
		// The second value fills parameters 2 to 4 of the statement.
		if (secondValue == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, secondValue);
		}
		if (secondValue == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, secondValue);
		}
		if (secondValue == null) {
			statement.bindNull(4);
		} else {
			statement.bindString(4, secondValue);
		}
		// targetId is bound last, as parameter 5, after the first value and three copies of the
		// second.
		statement.bindLong(5, targetId);
		database.beginTransaction();
		try {
			statement.executeUpdateDelete();
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
			// The statement is handed back after endTransaction, on both normal and exceptional
			// exit, so a later call can acquire it again.
			updateStatement.release(statement);
		}
	}

	public final Object insertFavourite(CloudMediaFavouriteModel favouriteModel, Continuation continuation) {
		return FavouriteDaoDefaults.insertFavourite(this, favouriteModel, continuation);
	}

	@Override
	public final RoomRows room() {
		// Builds a new RoomRows on each call. Its factory wraps any query in
		// CloudMediaFavouriteListQuery bound to this DAO, and it reuses the single insertion
		// adapter.
		return new RoomRows<>(database, query -> new CloudMediaFavouriteListQuery(this, query), insertionAdapter);
	}
}
