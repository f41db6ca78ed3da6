package app.database.dao;

import java.util.concurrent.Callable;

import ga.i_2;

/**
 * Runs the holder's statement in one transaction and returns the count its execute call reports.
 */
public final class CountDeleteCallable implements Callable<Integer> {
    public final UpdateTransactionDao dao;
    public final String profileId;
    public final long uid;

    public CountDeleteCallable(UpdateTransactionDao dao, String profileId, long uid) {
        this.dao = dao;
        this.profileId = profileId;
        this.uid = uid;
    }

    @Override
    public final Integer call() {
        // The statement is taken from the shared holder and must be handed back in the finally
        // block, or later callers cannot reuse it.
        i_2 statement = this.dao.listDao.b();
        String str = this.profileId;
        if (str == null) {
            statement.x2(1);
        } else {
            statement.A1(1, str);
        }
        String str2 = this.profileId;
        if (str2 == null) {
            statement.x2(2);
        } else {
            statement.A1(2, str2);
        }
        // The profile id fills slots one to three, matching the null-or-equal pattern used by
        // these statements; the uid goes last.
        String str3 = this.profileId;
        if (str3 == null) {
            statement.x2(3);
        } else {
            statement.A1(3, str3);
        }
        statement.X1(4, this.uid);
        this.dao.database.e();
        try {
            Integer count = statement.a0();
            // Only a successful execute marks the transaction successful; a throw ends it without
            // committing.
            this.dao.database.Q();
            return count;
        } finally {
            this.dao.database.k();
            this.dao.listDao.h(statement);
        }
    }
}
