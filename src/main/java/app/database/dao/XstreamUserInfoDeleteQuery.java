/*
 * Holds a reusable DELETE with no WHERE clause and no parameters, so running it removes every row
 * of XstreamUserInfoModel.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class XstreamUserInfoDeleteQuery extends SharedSQLiteStatement {
  public XstreamUserInfoDeleteQuery(final PSDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE From XstreamUserInfoModel";
        return _query;
  }
}
