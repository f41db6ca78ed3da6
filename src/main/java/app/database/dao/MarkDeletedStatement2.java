/*
 * Supplies a shared SQL update that writes a deletedFromLocal value onto the ConnectionInfoModel
 * row with the bound uid; parameter 1 is the value and parameter 2 the uid.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class MarkDeletedStatement2 extends SharedSQLiteStatement {
    public MarkDeletedStatement2(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE ConnectionInfoModel SET deletedFromLocal = ? WHERE uid = ?";
    }
}
