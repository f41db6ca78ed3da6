package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import v9.w1_2;

/**
 * Holds only the database handle.
 */
public final class CustomCategoryDao implements SharedMarker {
    public final w1_2 __db;

    public CustomCategoryDao(PSDatabase database) {
        this.__db = database;
    }
}
