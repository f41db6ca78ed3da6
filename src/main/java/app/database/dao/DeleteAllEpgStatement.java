package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import v9.f2_2;

/**
 * Clears every stored EPG description for all connections.
 */
public final class DeleteAllEpgStatement extends f2_2 {
    public DeleteAllEpgStatement(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String e() {
        return "DELETE FROM EPGModelDescription";
    }
}
