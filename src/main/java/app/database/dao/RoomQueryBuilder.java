package app.database.dao;

import room.RoomSqlQuery;

public abstract class RoomQueryBuilder {
  /**
   * Acquires a query with argCount slots and binds only one long at index; the caller binds any
   * remaining slots.
   */
  public static RoomSqlQuery prepareStatement(LiveChannelDaoImpl dao, String sql, int argCount, int index, long value)
  {
    RoomSqlQuery query;
    dao.getClass();
    query = RoomSqlQuery.acquire(sql, argCount);
    query.bindLong(index, value);
    return query;
  }
}
