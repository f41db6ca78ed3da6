/*
 * Keeps the given PSDatabase, typed as RoomDatabase, in __db; it declares no queries of its own.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.RoomDatabase;

public final class CustomCategoryDao implements SharedMarker {
    public final RoomDatabase __db;

    public CustomCategoryDao(PSDatabase database) {
        this.__db = database;
    }
}
