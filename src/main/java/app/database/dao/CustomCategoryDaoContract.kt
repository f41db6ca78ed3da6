package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel

/** The user's own categories as CustomCategoryDaoBuilder calls them (UpdateTransactionDao implements it through SyncMarkerDao). */
interface CustomCategoryDaoContract : RowDao<CustomCategoryModel> {
    /**
     * profile_id IS ? lets a null profileId match rows stored with null. A null contentType
     * matches nothing under =.
     */
    suspend fun getCustomCategoryModelByContentType(profileId: String?, profileUId: Long, contentType: String?) =
        rows("SELECT * FROM CustomCategoryModel WHERE profile_id IS ? AND profileUId = ? AND content_type = ? ORDER BY position", profileId, profileUId, contentType)
    suspend fun getCustomCategoryModelFlow(profileId: String?, profileUId: Long) =
        rows("SELECT * FROM CustomCategoryModel WHERE profile_id IS ? AND profileUId = ? ORDER BY position", profileId, profileUId)
}

/** UpdateTransactionDao.saveAll's body: the connection's (first) categories of one profile (second) replaced by the list. */
object CategoryListSaver {
    @JvmStatic
    suspend fun save(dao: CustomCategoryDaoContract, list: List<CustomCategoryModel>, first: Long, second: Long) {
        // Deletes by connection and profileUId only, before the insert. An empty list just clears
        // them.
        dao.write("DELETE FROM CustomCategoryModel WHERE connectionId = ? AND profileUId = ?", first, second)
        dao.insertRows(list)
    }
}
