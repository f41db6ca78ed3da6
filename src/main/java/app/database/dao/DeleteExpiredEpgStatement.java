package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import v9.f2_2;

/**
 * Deletes one connection's descriptions whose end_time is before the bound cutoff; rows ending
 * exactly at the cutoff stay.
 */
public final class DeleteExpiredEpgStatement extends f2_2 {
    public DeleteExpiredEpgStatement(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String e() {
        return "DELETE FROM EPGModelDescription WHERE connectionId = ? AND end_time < ?";
    }
}
