/*
 * Declares no members, so implementing it adds no methods or state.
 */
package app.database.dao;

public interface SharedMarker {
}
