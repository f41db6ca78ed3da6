/*
 * Supplies a shared SQL delete that removes EPGModelDescription rows whose connectionId matches
 * the bound LIKE pattern, so % or _ in the argument act as wildcards.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteEpgDescriptionStatement extends SharedSQLiteStatement {
    public DeleteEpgDescriptionStatement(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE From EPGModelDescription WHERE connectionId LIKE ?";
    }
}
