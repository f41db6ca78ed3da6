/*
 * Shared update that sets tmdb_logo on the VodModel row chosen by connectionId and uid; parameters
 * bind in that order: logo, connection, uid.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class VodTmdbLogoUpdateStatement extends SharedSQLiteStatement {
    public VodTmdbLogoUpdateStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE VodModel SET tmdb_logo = ? WHERE connectionId = ? AND uid = ?";
    }
}
