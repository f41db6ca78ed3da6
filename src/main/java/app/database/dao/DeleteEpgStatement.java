package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import v9.f2_2;

/**
 * Deletes every row of EPGModel, because the statement has no WHERE clause.
 */
public final class DeleteEpgStatement extends f2_2 {
    public DeleteEpgStatement(PSDatabase database){
        super(database);
    }
    @Override
    public final String e(){return"DELETE FROM EPGModel";}
}
