/*
 * Adds no members; it is a subtype of ConnectionInfoStore carrying the same contract.
 */
package app.database.dao;

public interface ConnectionInfoSource extends ConnectionInfoStore {
}
