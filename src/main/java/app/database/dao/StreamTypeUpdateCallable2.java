/*
 * Binds an optional id and an optional PSStreamType to the shared update statement of a
 * RefreshDataRepository and runs it in a transaction, yielding Unit. A null id or stream type
 * binds SQL NULL. Otherwise the stream type is stored as its enum constant name.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StreamTypeUpdateCallable2 implements Callable {
    public final Long $id;
    public final PSStreamType $streamType;
    public final RefreshDataRepository this$0;

    public StreamTypeUpdateCallable2(RefreshDataRepository refreshDataRepository, Long id, PSStreamType streamType) {
        this.this$0 = refreshDataRepository;
        this.$id = id;
        this.$streamType = streamType;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String streamTypeName;
        SupportSQLiteStatement statement = this.this$0.__updateAdapterOfRefreshDataModel.acquire();
        Long id = this.$id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.longValue());
        }
        PSStreamType streamType = this.$streamType;
        if (streamType == null) {
            streamTypeName = null;
        } else {
            // This only dereferences streamTypeConverter; the value actually bound comes from
            // name() below.
            this.this$0.streamTypeConverter.getClass();
            Intrinsics.checkNotNullParameter(streamType, "value");
            // name() returns the constant's declared name, so renaming an enum constant changes
            // the stored text.
            streamTypeName = streamType.name();
        }
        if (streamTypeName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, streamTypeName);
        }
        // Binding is done before the transaction starts, and the statement is released after it
        // ends, whether or not the update succeeds.
        this.this$0.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.this$0.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.this$0.database.endTransaction();
            this.this$0.__updateAdapterOfRefreshDataModel.release(statement);
        }
    }
}
