/*
 * Declares an empty marker interface with no methods for types to implement.
 */
package app.database.dao;

public interface EntityMarker2 {
}
