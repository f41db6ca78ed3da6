package app.database.dao;

/**
 * The profile DAO (its methods are declared in ProfileDaoContract).
 */
public interface ProfileDao extends ProfileDaoContract {
}
