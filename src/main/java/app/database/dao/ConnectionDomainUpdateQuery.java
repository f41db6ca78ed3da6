/*
 * Holds the reusable SQL that sets domainUrl on the ConnectionInfoModel row with a given uid;
 * parameter 1 is the new domain and parameter 2 the uid.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ConnectionDomainUpdateQuery extends SharedSQLiteStatement {
	public ConnectionDomainUpdateQuery(final PSDatabase __db) {
		super(__db);
	}

	@Override
	public final String createQuery() {
		final String _query = "UPDATE ConnectionInfoModel SET domainUrl = ? WHERE uid= ?";
		return _query;
	}
}
