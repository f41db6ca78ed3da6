package app.database.dao;

/**
 * The category DAO (its methods are declared in CategoryDaoContract).
 */
public interface DaoMarker extends CategoryDaoContract
{
}
