/*
 * Inserts one RecordingScheduleModel through the insert adapter held by DatabaseDaos, inside a
 * transaction on that object's __db. Returns Unit once the transaction is marked successful.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class RecordingScheduleSaveCallable implements Callable {
	public final DatabaseDaos daos;
	public final RecordingScheduleModel item;

	public RecordingScheduleSaveCallable(final DatabaseDaos daos, final RecordingScheduleModel item) {
		this.daos = daos;
		this.item = item;
	}

	@Override
	public final Object call() {
		daos.__db.beginTransaction();
		try {
			// If insert throws, success is never marked and endTransaction rolls the write back.
			daos.recordingScheduleInsertAdapter.insert(item);
			daos.__db.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			// Running in finally, this closes the transaction on both the success path and the
			// exception path.
			daos.__db.endTransaction();
		}
	}
}
