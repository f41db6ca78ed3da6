/*
 * Pairs a Room database with the adapters built on it and offers a transactional save plus a
 * row-access helper. saveInTransaction wraps the save in a Room transaction, and the save itself
 * is handed to GenreRepositoryDefaults.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;

/**
 * Holds the genre insert, update and delete helpers for one database.
 */
public final class ChannelTransactionDao implements GenreRepository {
    public final RoomDatabase database;
    public final MyGenreInsertAdapter insertAdapter;
    public final MyGenreUpdateAdapter updateAdapter;
    public final DeleteMyGenreStatement deleteStatement;

    public ChannelTransactionDao(PSDatabase database) {
        this.database = database;
        this.insertAdapter = new MyGenreInsertAdapter(database);
        this.updateAdapter = new MyGenreUpdateAdapter(database);
        this.deleteStatement = new DeleteMyGenreStatement(database);
    }

    public final Object saveInTransaction(long id, String value1, String value2, String value3, String value4, Continuation continuation) {
        ChannelTransactionDao dao = this;
        // withTransaction suspends, and the lambda receives the transaction's continuation, so
        // saveWithTransaction runs inside that transaction.
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> dao.saveWithTransaction(id, value1, value2, value3, value4, transactionContinuation), continuation);
    }

    public final Object saveWithTransaction(long id, String value1, String value2, String value3, String value4, Continuation continuation) {
        // Opens no transaction by itself; callers that need one go through saveInTransaction.
        return GenreRepositoryDefaults.saveWithTransaction(this, id, value1, value2, value3, value4, continuation);
    }

    @Override
    public final RoomRows room() {
        // Builds a new RoomRows on every call; each query it is given becomes a GenreListQuery
        // bound to this object.
        return new RoomRows<>(database, query -> new GenreListQuery(this, query), insertAdapter);
    }
}
