/*
 * Prepared UPDATE shared through Room that sets domainUrl, username and password on the
 * ConnectionInfoModel row whose uid matches.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UpdateCredentialsQuery extends SharedSQLiteStatement {
    public UpdateCredentialsQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Callers bind the four parameters in order: domainUrl, username, password, then uid.
        return "UPDATE ConnectionInfoModel SET domainUrl = ?, username = ?, password = ? WHERE uid= ?";
    }
}
