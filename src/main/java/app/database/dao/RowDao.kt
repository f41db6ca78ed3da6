package app.database.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * What a hand-written DAO of one entity gives the shared queries: its database, the Room mapper of its
 * rows (one of the generated list callables of this folder) and its insert adapter.
 */
class RoomRows<T>(val db: RoomDatabase, val mapper: (RoomSQLiteQuery) -> Callable<*>, val inserter: EntityInsertionAdapter<T>)

/**
 * What the hand-written DAOs of one entity share: the queries their callers name are SQL with its
 * arguments on the DAO's [RoomRows] (values always bound as parameters).
 */
interface RowDao<T> : SqlDao {
    /**
     * Implementations return their entity's RoomRows; db() and every shared query below derive
     * from it.
     */
    fun room(): RoomRows<T>
    override fun db(): RoomDatabase = room().db

    /**
     * The mapper returns Callable<*>, so the list type is only asserted here, never checked.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun rows(sql: String, vararg args: Any?): List<T> =
        CoroutinesRoom.execute(db(), false, CancellationSignal(), room().mapper(DaoStatements.query(sql, *args))) as List<T>

    /**
     * Maps every matching row before taking the first; queries that want one row add LIMIT 1.
     */
    suspend fun firstRow(sql: String, vararg args: Any?): T? = rows(sql, *args).firstOrNull()

    /**
     * Runs in a write transaction and returns the new row id.
     */
    suspend fun insertRow(row: T): Long = CoroutinesRoom.execute(db(), true, Callable { room().inserter.insertAndReturnId(row) })

    /**
     * The whole list shares one transaction, so a failure part-way rolls back every row.
     */
    suspend fun insertRows(rows: List<T>) { CoroutinesRoom.execute(db(), true, Callable { room().inserter.insert(rows) }) }
}

/** A DAO's database with the scalar reads and the writes its hand-written queries share. */
interface SqlDao {
    fun db(): RoomDatabase

    /**
     * Null for no row or for a NULL first column; the query is released once the cursor is closed.
     */
    suspend fun longValue(sql: String, vararg args: Any?): Long? =
        CoroutinesRoom.execute(db(), false, CancellationSignal(), Callable {
            val query = DaoStatements.query(sql, *args)
            db().query(query).use { c -> if (c.moveToFirst() && !c.isNull(0)) c.getLong(0) else null }.also { query.release() }
        })

    /**
     * NULL values are skipped, so the list can be shorter than the row count.
     */
    suspend fun strings(sql: String, vararg args: Any?): List<String> =
        CoroutinesRoom.execute(db(), false, CancellationSignal(), Callable {
            val query = DaoStatements.query(sql, *args)
            db().query(query).use { c -> buildList { while (c.moveToNext()) if (!c.isNull(0)) add(c.getString(0)) } }.also { query.release() }
        })

    /**
     * Returns the number of rows changed, 0 when none matched.
     */
    suspend fun write(sql: String, vararg args: Any?): Int =
        CoroutinesRoom.execute(db(), true, Callable {
            db().compileStatement(sql).run { DaoStatements.bind(this, *args); executeUpdateDelete() }
        })

    /** The same count on the caller's thread, for the callers that read it outside a coroutine. */
    fun longValueNow(sql: String, vararg args: Any?): Long? {
        // Runs on the caller's thread with no CoroutinesRoom wrapper.
        val query = DaoStatements.query(sql, *args)
        return db().query(query).use { c -> if (c.moveToFirst() && !c.isNull(0)) c.getLong(0) else null }.also { query.release() }
    }
}
