/*
 * Declares an empty interface with no methods or constants.
 */
package app.database.dao;

public interface AppDao {
}
