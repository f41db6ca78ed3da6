/*
 * Inserts one UserProfileModel through the DAO's insert adapter inside a transaction and returns
 * Unit. If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
 * transaction back.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserProfileInsert implements Callable {
    public final UserProfileDao dao;
    public final UserProfileModel profile;

    public UserProfileInsert(
            UserProfileDao userProfileDao, UserProfileModel userProfileModel) {
        this.dao = userProfileDao;
        this.profile = userProfileModel;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.profileInsertAdapter.insert(this.profile);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
