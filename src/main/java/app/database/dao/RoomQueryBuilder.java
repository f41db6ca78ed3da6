/*
 * Acquires a RoomSQLiteQuery with argCount slots and binds value at index only; the caller binds
 * the remaining slots before running it.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;

public abstract class RoomQueryBuilder {
  public static RoomSQLiteQuery prepareStatement(LiveChannelDaoImpl dao, String sql, int argCount, int index, long value)
  {
    RoomSQLiteQuery query;
    dao.getClass();
    query = RoomSQLiteQuery.acquire(sql, argCount);
    query.bindLong(index, value);
    return query;
  }
}
