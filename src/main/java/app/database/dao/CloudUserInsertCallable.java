/*
 * Inserts one CloudPurpleUserModel through the holder's contentDao inside a database transaction
 * and returns Unit.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudPurpleUserModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CloudUserInsertCallable implements Callable {
    public final ContentDaoHolder dao;
    public final CloudPurpleUserModel user;

    public CloudUserInsertCallable(ContentDaoHolder holder, CloudPurpleUserModel cloudPurpleUserModel) {
        this.dao = holder;
        this.user = cloudPurpleUserModel;
    }

    @Override
    public final Object call() {
        // If insert throws, setTransactionSuccessful is never reached, so endTransaction in the
        // finally block rolls the insert back.
        this.dao.database.beginTransaction();
        try {
            this.dao.contentDao.insert(this.user);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
