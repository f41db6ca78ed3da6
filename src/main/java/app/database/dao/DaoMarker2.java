/*
 * Declares a type that only extends SubtitleDaoContract and adds no members of its own.
 */
package app.database.dao;

public interface DaoMarker2 extends SubtitleDaoContract {}
