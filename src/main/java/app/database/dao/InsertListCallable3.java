/*
 * Inserts a whole list through the user profile DAO's channelInsertAdapter in one transaction, so
 * if insert throws, nothing from the list is committed. It returns Kotlin's Unit for callers that
 * expect no value.
 */
package app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertListCallable3 implements Callable {
    public final UserProfileDao userProfileDao;
    public final List items;

    public InsertListCallable3(UserProfileDao userProfileDao, List list) {
        this.userProfileDao = userProfileDao;
        this.items = list;
    }

    @Override
    public final Object call() {
        UserProfileDao userProfileDao = this.userProfileDao;
        userProfileDao.__db.beginTransaction();
        try {
            userProfileDao.channelInsertAdapter.insert(this.items);
            userProfileDao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            userProfileDao.__db.endTransaction();
        }
    }
}
