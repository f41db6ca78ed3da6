/*
 * Declares a subtype of EpgDaoContract that adds no members of its own.
 */
package app.database.dao;

public interface SyncMarker extends EpgDaoContract {
}
