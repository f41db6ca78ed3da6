/*
 * Shared Room statement that empties the EPGModel table; Room compiles the SQL once and reuses the
 * statement across calls.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteEpgStatement extends SharedSQLiteStatement {
    public DeleteEpgStatement(PSDatabase database){
        super(database);
    }
    @Override
    public final String createQuery() {return"DELETE FROM EPGModel";}
}
