/*
 * Shared Room statement that sets the hidden flag on every VodModel row in one category of one
 * connection. Its parameters are the flag, then connectionId, then category_id.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class VodHiddenUpdate extends SharedSQLiteStatement {
    public VodHiddenUpdate(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE VodModel SET hidden = ? WHERE connectionId = ? AND category_id = ?";
    }
}
