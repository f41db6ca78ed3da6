package app.database.dao;

/**
 * Declares nothing beyond CustomCategoryDaoContract, whose members it inherits unchanged.
 */
public interface SyncMarkerDao extends CustomCategoryDaoContract {}
