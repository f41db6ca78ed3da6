/*
 * Inserts one HistoryModel through the owner's __HistoryModelAdapter inside a transaction on the
 * owner's database, then returns Unit.INSTANCE.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class HistoryInsertTask implements Callable {
    public final HistoryDao owner;
    public final HistoryModel historyModel;

    public HistoryInsertTask(HistoryDao playlistDatabase, HistoryModel historyModel) {
        this.owner = playlistDatabase;
        this.historyModel = historyModel;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        HistoryDao playlistDatabase = this.owner;
        RoomDatabase roomDatabase = playlistDatabase.database;
        roomDatabase.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped, so endTransaction in finally
            // rolls the insert back while the exception still propagates.
            playlistDatabase.__HistoryModelAdapter.insert(this.historyModel);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
