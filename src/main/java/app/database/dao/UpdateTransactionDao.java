/*
 * Groups custom-category insert, update and delete helpers around one Room database. saveAll runs
 * CategoryListSaver.save inside withTransaction so the whole save commits or rolls back together,
 * and room() exposes a RoomRows built on the same database and insert adapter.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import java.util.List;

import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;

public final class UpdateTransactionDao implements SyncMarkerDao {
    public final RoomDatabase database;
    public final CustomCategoryInsertAdapter insertAdapter;
    public final CustomCategoryUpdateAdapter updateAdapter;
    public final CustomCategoryDeleteStatement deleteStatement;


    public UpdateTransactionDao(PSDatabase database) {
        this.database = database;
        this.insertAdapter = new CustomCategoryInsertAdapter(database);
        this.updateAdapter = new CustomCategoryUpdateAdapter(database);
        this.deleteStatement = new CustomCategoryDeleteStatement(database);
    }

    /**
     * Opens no transaction itself; saveAll is the entry point that wraps this call in one.
     */
    public final Object insertAllInternal(List list, long first, long second, Continuation continuation) {
        return CategoryListSaver.save(this, list, first, second, continuation);
    }

    // Runs insertAllInternal inside a database transaction.
    public final Object saveAll(final List list, final long first, final long second, Continuation continuation) {
        // The lambda receives the transaction's own continuation and passes it on, so the save
        // runs in the transaction's coroutine context.
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, continuation1 -> this.insertAllInternal(list, first, second, continuation1), continuation);
    }


    @Override
    public final RoomRows room() {
        // Each call builds a new RoomRows whose queries are wrapped in a CustomCategoryListQuery
        // bound to this DAO.
        return new RoomRows<>(database, query -> new CustomCategoryListQuery(this, query), insertAdapter);
    }
}
