/*
 * Declares an empty interface with no methods to implement.
 */
package app.database.dao;

public interface RecordMarker {
}
