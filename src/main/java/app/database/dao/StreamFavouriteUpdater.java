/*
 * Sets or clears one stream's favourite flag through the statement shared by CategoryDao's
 * updateAdapter, in its own transaction, returning Unit.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.concurrent.Callable;

import app.database.converters.EnumParsersKt;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class StreamFavouriteUpdater implements Callable {
    public final CategoryDao dao;
    public final boolean favourite;
    public final long id;
    public final String streamId;
    public final PSStreamType streamType;

    public StreamFavouriteUpdater(CategoryDao categoryDao, boolean z, long j, String str, PSStreamType pSStreamType) {
        this.dao = categoryDao;
        this.favourite = z;
        this.id = j;
        this.streamId = str;
        this.streamType = pSStreamType;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = this.dao.updateAdapter.acquire();
        // The boolean is stored as an integer: true binds 1 and false binds 0.
        acquire.bindLong(1, this.favourite ? 1L : 0L);
        acquire.bindLong(2, this.id);
        String str = this.streamId;
        if (str == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, str);
        }
        // getClass on the dao's lock field throws NullPointerException if it is null; the static
        // streamTypeName then turns the enum into text.
        EnumParsersKt enumParsersKt = this.dao.lock;
        PSStreamType pSStreamType = this.streamType;
        enumParsersKt.getClass();
        String streamTypeName = EnumParsersKt.streamTypeName(pSStreamType);
        // When no name comes back, position 4 is bound as SQL NULL, because bindString does not
        // take null.
        if (streamTypeName == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindString(4, streamTypeName);
        }
        // Binding precedes the transaction, and the statement is released in finally even when the
        // update throws.
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.updateAdapter.release(acquire);
        }
    }
}
