/*
 * Deletes ContentHistoryModel rows whose historyId is in a given list, limited to one connection
 * and one profile, and returns Kotlin's Unit. call builds the SQL with one placeholder per ID,
 * compiles it on the DAO's database, binds the IDs and then the connection and profile arguments,
 * and runs the delete inside a transaction.
 */
package app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.util.StringUtil;

public final class ContentHistoryDelete implements Callable {
    public final List historyIds;
    public final long connectionId;
    public final String profileId;
    public final long profileUId;

    public final ContentHistoryStore dao;

    public ContentHistoryDelete(
            ContentHistoryStore contentHistoryDao, List historyIds, long connectionId,
            String profileId,
            long profileUId) {
        this.dao = contentHistoryDao;
        this.historyIds = historyIds;
        this.connectionId = connectionId;
        this.profileId = profileId;
        this.profileUId = profileUId;
    }

    @Override
    public final Object call() {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM ContentHistoryModel WHERE historyId IN (");
        // The strings passed here and on the next lines finish the clause as AND connectionId = ?
        // AND ((? IS NOT NULL AND profileId = ?) OR (? IS NULL AND profileUId = ?)). Every later
        // bind position starts at size + 1, so size must equal the number of ID placeholders the
        // loop below fills.
        int size = ListBuilderUtil.appendListSize(this.historyIds, builder, ") AND connectionId = ", "?", " AND ((", "?");
        SqlAppendHelper.appendParts(builder, " IS NOT NULL AND profileId = ", "?", ") OR (", "?");
        builder.append(" IS NULL AND profileUId = ");
        builder.append("?");
        builder.append("))");
        SupportSQLiteStatement statement = this.dao.database.compileStatement(builder.toString());
        int i = 1;
        List<String> list = this.historyIds;
        for (String historyId : list) {
            if (historyId == null) {
                statement.bindNull(i);
            } else {
                statement.bindString(i, historyId);
            }
            i++;
        }
        statement.bindLong(size + 1, this.connectionId);
        // profileId fills the null check, the comparison and the second null check
        int notNullCheckIndex = size + 2;
        // With a non-null profileId only the first group can match, so rows are chosen by
        // profileId and profileUId is ignored. With a null profileId only the second group can
        // match, so rows are chosen by profileUId. Example: three IDs put connectionId at 4,
        // profileId at 5, 6 and 7, and profileUId at 8.
        if (this.profileId == null) {
            statement.bindNull(notNullCheckIndex);
        } else {
            statement.bindString(notNullCheckIndex, this.profileId);
        }
        int profileIdIndex = size + 3;
        if (this.profileId == null) {
            statement.bindNull(profileIdIndex);
        } else {
            statement.bindString(profileIdIndex, this.profileId);
        }
        int nullCheckIndex = size + 4;
        if (this.profileId == null) {
            statement.bindNull(nullCheckIndex);
        } else {
            statement.bindString(nullCheckIndex, this.profileId);
        }
        statement.bindLong(size + 5, this.profileUId);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction in
        // the finally block rolls the delete back.
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
