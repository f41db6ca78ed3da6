/*
 * Inserts one EPGModelDescription through the insertion adapter of the given
 * ConnectionRepositoryImpl, inside a transaction on its database, and yields Unit when called.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EpgInsertCallable2 implements Callable {
    public final EPGModelDescription $description;
    public final ConnectionRepositoryImpl this$0;

    public EpgInsertCallable2(ConnectionRepositoryImpl connectionRepositoryImpl, EPGModelDescription description) {
        this.this$0 = connectionRepositoryImpl;
        this.$description = description;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.this$0.database.beginTransaction();
        try {
            this.this$0.__insertionAdapterOfEPGModelDescription.insert(this.$description);
            // Marked successful only after insert returns; if it throws, the finally block ends
            // the transaction without committing.
            this.this$0.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.this$0.database.endTransaction();
        }
    }
}
