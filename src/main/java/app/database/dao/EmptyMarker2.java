/*
 * Adds no members and only inherits what RatioInfoDaoContract declares.
 */
package app.database.dao;

public interface EmptyMarker2 extends RatioInfoDaoContract {
}
