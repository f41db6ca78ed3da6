package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's androidx.room.util helpers under the names this package's Kotlin calls them by (Kotlin does not see their Java facades). */
internal object CursorUtil {
    /**
     * Throws IllegalArgumentException when the column is missing.
     */
    fun getColumnIndexOrThrow(cursor: Cursor, name: String) = cursor.getColumnIndexOrThrow(name)
}

internal object DBUtil {
    /**
     * maybeCopy is not used, and Room's cursor is returned as is.
     */
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor = db.query(query, signal)
}
