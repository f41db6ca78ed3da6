/*
 * Binds a favourite flag, an item id, a connection id and a stream-type name to CategoryDao2's
 * clearAdapter statement and runs it inside a transaction. The number of rows changed is returned
 * as an Integer.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.concurrent.Callable;

import app.database.converters.EnumParsersKt;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LiveChannelFlagUpdate implements Callable<Object> {
    public final boolean favourite;
    public final long itemId;

    public final String connectionId;

    public final PSStreamType streamType;

    public final CategoryDao2 owner;

    public LiveChannelFlagUpdate(CategoryDao2 syncRegistry, boolean favourite, long itemId, String connectionId, PSStreamType streamType) {
        this.owner = syncRegistry;
        this.favourite = favourite;
        this.itemId = itemId;
        this.connectionId = connectionId;
        this.streamType = streamType;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = this.owner.clearAdapter.acquire();
        // The boolean is stored as 1 or 0, which matches how the loaders read flags back with
        // getInt(...) != 0.
        acquire.bindLong(1, this.favourite ? 1 : 0);
        acquire.bindLong(2, this.itemId);
        String str = this.connectionId;
        // A null connection id is bound as SQL NULL instead of going through bindString.
        if (str == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, str);
        }
        PSStreamType value = this.streamType;
        String key = EnumParsersKt.streamTypeName(value);
        // streamTypeName can give null, and that is bound as SQL NULL the same way as a null
        // connection id.
        if (key == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindString(4, key);
        }
        this.owner.database.beginTransaction();
        try {
            // The count is taken before the commit. If execution throws, setTransactionSuccessful
            // is skipped, endTransaction rolls back, and the statement is still released
            // afterwards.
            Integer count = Integer.valueOf(acquire.executeUpdateDelete());
            this.owner.database.setTransactionSuccessful();
            return count;
        } finally {
            this.owner.database.endTransaction();
            this.owner.clearAdapter.release(acquire);
        }
    }
}
