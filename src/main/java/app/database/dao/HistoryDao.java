package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import app.database.converters.EnumParsersKt;
import androidx.room.RoomDatabase;

/**
 * Holds the database and builds every history statement and adapter once per instance, so they are
 * shared by all calls on this dao.
 */
public final class HistoryDao implements HistoryDaoContract {
    public final RoomDatabase database;

    public final EnumParsersKt converters = new EnumParsersKt();

    public final HistoryModelInsertAdapter __HistoryModelAdapter;

    public final HistoryUpdateQuery __UpdateLiveFavourite;

    public final UpdateLastWatchStatement __UpdateLastWatchInLive;

    public final HistoryModelDelete __DeleteLiveFavourite;

    public final HistoryUpdateStatement __HistoryUpdateStatement;

    public final HistoryDeleteStatement __HistoryDeleteStatement;

    public final HistoryClearStatement __HistoryClearStatement;

    /**
     * Each helper is created with the same database, so they all share one connection source. The
     * insert adapter also gets this dao.
     */
    public HistoryDao(PSDatabase database) {
        this.database = database;
        __HistoryModelAdapter = new HistoryModelInsertAdapter(this, database);
        __UpdateLiveFavourite = new HistoryUpdateQuery(database);
        __UpdateLastWatchInLive = new UpdateLastWatchStatement(database);
        __DeleteLiveFavourite = new HistoryModelDelete(database);
        __HistoryUpdateStatement = new HistoryUpdateStatement(database);
        __HistoryDeleteStatement = new HistoryDeleteStatement(database);
        __HistoryClearStatement = new HistoryClearStatement(database);
    }
}
