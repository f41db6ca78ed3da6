package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.RoomDatabase;

/**
 * Holds the database and content adapter. The delete statement is built with the database but no
 * reference to it is kept.
 */
public final class ContentDaoHolder implements DaoContract {
    public final RoomDatabase database;
    public final CloudPurpleUserInsertAdapter contentAdapter;
    // the names its callers use (CloudUserInsertCallable, app/remote's UserModelSaveFlow)
    public final CloudPurpleUserInsertAdapter contentDao;
    public final RoomDatabase db;

    public ContentDaoHolder(PSDatabase database) {
        this.database = database;
        this.contentAdapter = new CloudPurpleUserInsertAdapter(database);
        this.contentDao = contentAdapter;
        this.db = database;
        new CloudUserDeleteStatement(database);
    }

    @Override
    public final RoomDatabase db() {
        return database;
    }

    @Override
    public final java.util.concurrent.Callable rowMapper(androidx.room.RoomSQLiteQuery query) {
        return new CloudUserListQuery(this, query);
    }

    @Override
    public final androidx.room.EntityInsertionAdapter inserter() {
        return contentAdapter;
    }
}
