/*
 * Declares the channel DAO type, adding nothing to its inherited contract.
 */
package app.database.dao;

public interface ChannelDao extends UserDataManageDaoContract {
}
