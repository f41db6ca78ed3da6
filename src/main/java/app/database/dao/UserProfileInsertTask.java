/*
 * Inserts one UserProfileModel through the DAO's insertion adapter inside a database transaction
 * and returns Unit once it commits.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserProfileInsertTask implements Callable {
    public final UserProfileModel $channel;
    public final UserProfileDao this$0;

    public UserProfileInsertTask(UserProfileDao userProfileDao, UserProfileModel userProfileModel) {
        this.this$0 = userProfileDao;
        this.$channel = userProfileModel;
    }

    @Override
    public final Object call() {
        // Writes the profile inside a database transaction.
        this.this$0.database.beginTransaction();
        try {
            this.this$0.__insertionAdapterOfUserProfileModel.insert(this.$channel);
            // Reached only if insert did not throw; without it, endTransaction in the finally
            // block rolls the insert back.
            this.this$0.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.this$0.database.endTransaction();
        }
    }
}
