/*
 * Deletes one ContentHistoryModel row through the store's deletion adapter inside a database
 * transaction and returns the number of rows affected as an Integer.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

import java.util.concurrent.Callable;

public final class ContentHistoryInsertCallable2 implements Callable {
    public final ContentHistoryStore contentHistoryStore;
    public final ContentHistoryModel model;

    public ContentHistoryInsertCallable2(ContentHistoryStore contentHistoryStore, ContentHistoryModel contentHistoryModel) {
        this.contentHistoryStore = contentHistoryStore;
        this.model = contentHistoryModel;
    }

    @Override
    public final Object call() {
        ContentHistoryStore contentHistoryStore = this.contentHistoryStore;
        contentHistoryStore.__db.beginTransaction();
        try {
            int handle = contentHistoryStore.deletionAdapter.handle(this.model);
            // Marking success before endTransaction commits the delete; if handle throws, this is
            // skipped and the delete is rolled back.
            contentHistoryStore.__db.setTransactionSuccessful();
            return Integer.valueOf(handle);
        } finally {
            contentHistoryStore.__db.endTransaction();
        }
    }
}
