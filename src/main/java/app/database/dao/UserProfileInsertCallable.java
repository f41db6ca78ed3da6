/*
 * Inserts one UserProfileModel through the DAO's channelInsertAdapter inside a transaction and
 * returns Unit on success.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserProfileInsertCallable implements Callable {
    public final UserProfileDao dao;
    public final UserProfileModel profile;

    public UserProfileInsertCallable(UserProfileDao userProfileDao, UserProfileModel userProfileModel) {
        this.dao = userProfileDao;
        this.profile = userProfileModel;
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        this.dao.database.beginTransaction();
        try {
            this.dao.channelInsertAdapter.insert(this.profile);
            this.dao.database.setTransactionSuccessful();
            // Returned only after the transaction is marked successful; an insert that throws
            // skips that, and endTransaction rolls it back.
            return unit;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
