/*
 * Inserts one UserDataManageModel through the ContentDaoSet's replacingInsertAdapter inside a
 * transaction and returns Unit once it has committed.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserDataUpsert implements Callable {
    public final UserDataManageModel model;

    public final ContentDaoSet dao;

    public UserDataUpsert(ContentDaoSet dao, UserDataManageModel model) {
        this.dao = dao;
        this.model = model;
    }

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            dao.replacingInsertAdapter.insert(model);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
