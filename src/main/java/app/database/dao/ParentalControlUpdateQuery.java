/*
 * Holds the reusable SQL that sets parental_control on every LiveChannelModel row in one category
 * of one connection. Its parameters are the flag, then connectionId, then category_id.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ParentalControlUpdateQuery extends SharedSQLiteStatement {
	public ParentalControlUpdateQuery(final PSDatabase __db) {
		super(__db);
	}

	@Override
	public final String createQuery() {
		final String _query = "UPDATE LiveChannelModel SET parental_control = ? WHERE connectionId = ? AND category_id= ?";
		return _query;
	}
}
