package app.database.dao;

/**
 * An interface with no members.
 */
public interface DaoMarker
{
}
