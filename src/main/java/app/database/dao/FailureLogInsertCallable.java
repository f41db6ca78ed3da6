/*
 * Exposes a single DownloadingFailureLogModel insert on the ContentDao's database as a Callable,
 * so any executor of Callables can run it; the result is Unit.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.DownloadingFailureLogModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one download failure log through insertAdapter in its own transaction.
 */
public final class FailureLogInsertCallable implements Callable {
    public final ContentDao dao;
    public final DownloadingFailureLogModel failureLog;

    public FailureLogInsertCallable(ContentDao contentDao, DownloadingFailureLogModel downloadingFailureLogModel) {
        this.dao = contentDao;
        this.failureLog = downloadingFailureLogModel;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.failureLog);
            // If insert throws, this line is skipped, so endTransaction rolls the insert back and
            // the exception reaches the caller.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
