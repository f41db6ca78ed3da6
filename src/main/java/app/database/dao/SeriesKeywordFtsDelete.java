/*
 * Shared Room statement that deletes every SeriesKeywordFts row for one connectionId, its only
 * parameter.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class SeriesKeywordFtsDelete extends SharedSQLiteStatement {
    public SeriesKeywordFtsDelete(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM SeriesKeywordFts WHERE connectionId = ?";
    }
}
