/*
 * Wraps a PSDatabase with two insertion adapters built on it, and exposes the database and the
 * UserDataInsertion adapter through the ChannelDao methods.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.RoomDatabase;

public final class ContentDaoSet implements ChannelDao {
    public final RoomDatabase database;
    public final UserDataInsertion replacingInsertAdapter;
    /**
     * Neither db() nor replacingInserter() returns it; callers reach it through this public field.
     */
    public final UserDataManageInsertAdapter insertAdapter;
    public ContentDaoSet(PSDatabase database){
        this.database=database;
        this.replacingInsertAdapter=new UserDataInsertion(database);
        this.insertAdapter=new UserDataManageInsertAdapter(database);
        new FavouriteUpdateQuery2(database);
    }

    @Override
    public final RoomDatabase db() {
        return database;
    }

    @Override
    public final androidx.room.EntityInsertionAdapter replacingInserter() {
        return replacingInsertAdapter;
    }
}
