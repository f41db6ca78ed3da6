/*
 * Holds the reusable SQL that sets favourite on SeriesModel rows matching one connection and
 * series id. Parameters bind in the order favourite, connectionId, series_id.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class FavouriteUpdateQuery extends SharedSQLiteStatement {
	public FavouriteUpdateQuery(final PSDatabase __db) {
		super(__db);
	}

	@Override
	public final String createQuery() {
		final String _query = "UPDATE SeriesModel SET favourite = ? WHERE connectionId = ? AND series_id = ?";
		return _query;
	}
}
