/*
 * Adds no members of its own; it only extends XstreamUserInfoDaoContract.
 */
package app.database.dao;

public interface DaoMarker3 extends XstreamUserInfoDaoContract {}
