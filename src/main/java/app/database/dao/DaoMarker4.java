/*
 * Adds no members of its own and only extends CloudMediaFavouriteDaoContract.
 */
package app.database.dao;

public interface DaoMarker4 extends CloudMediaFavouriteDaoContract {
}
