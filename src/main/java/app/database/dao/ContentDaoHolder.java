package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.RoomDatabase;

/**
 * Holds the database and content adapter. The delete statement is built with the database but no
 * reference to it is kept.
 */
public final class ContentDaoHolder implements DaoContract {
    public final RoomDatabase database;
    public final ContentDaoAdapter contentAdapter;

    public ContentDaoHolder(PSDatabase database) {
        this.database = database;
        this.contentAdapter = new ContentDaoAdapter(database);
        new CloudUserDeleteStatement(database);
    }
}
