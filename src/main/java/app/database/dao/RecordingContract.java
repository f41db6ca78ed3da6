/*
 * Adds no members; every method it offers comes from MediaDao.
 */
package app.database.dao;

public interface RecordingContract extends MediaDao {
}
