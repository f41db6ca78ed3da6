/*
 * Wires the content DAO to one database. It builds the insert adapter once, and room() hands out a
 * RoomRows that pairs that database with a CloudUserListQuery factory and the same adapter.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.RoomDatabase;

public final class ContentDaoHolder implements DaoContract {
    public final RoomDatabase database;
    public final CloudPurpleUserInsertAdapter contentAdapter;
    // the names its callers use (CloudUserInsertCallable, app/remote's UserModelSaveFlow)
    public final CloudPurpleUserInsertAdapter contentDao;
    public final RoomDatabase db;

    public ContentDaoHolder(PSDatabase database) {
        this.database = database;
        this.contentAdapter = new CloudPurpleUserInsertAdapter(database);
        // Both adapter fields point to one instance, so any state held in it is shared between
        // them.
        this.contentDao = contentAdapter;
        this.db = database;
        new CloudUserDeleteStatement(database);
    }

    @Override
    public final RoomRows room() {
        return new RoomRows<>(database, query -> new CloudUserListQuery(this, query), contentAdapter);
    }
}
