/*
 * Upserts a list through the holder's profile cache helper inside one database transaction and
 * returns Kotlin Unit.
 */
package app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BatchWriteCall implements Callable<Object> {
    public final UserProfileDao holder;
    public final List items;

    public BatchWriteCall(UserProfileDao userProfileDao, List list) {
        this.holder = userProfileDao;
        this.items = list;
    }

    @Override
    public final Object call() {
        this.holder.database.beginTransaction();
        try {
            this.holder.profileCacheHelper.upsert(this.items);
            // Marked only after upsert returns; if it throws, endTransaction rolls the whole batch
            // back.
            this.holder.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.holder.database.endTransaction();
        }
    }
}
