package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel

/** The media cloud's favourites as CloudMediaFavouriteDaoBuilder and the cloud requests call them (FavouriteDao implements it through DaoMarker4). */
interface CloudMediaFavouriteDaoContract : RowDao<CloudMediaFavouriteModel> {
    suspend fun saveFavourite(favouriteModel: CloudMediaFavouriteModel): Any?
    suspend fun insertFavourite(favouriteModel: CloudMediaFavouriteModel): Any?
    /** Deletes the favourite (firstValue) of the profile (secondValue, else the profile's uid targetId). */
    fun updateFavourite(targetId: Long, firstValue: String?, secondValue: String?)
    /**
     * Inserts without the duplicate check that FavouriteDaoDefaults.insertFavourite performs.
     */
    suspend fun insertCloudMediaFavourite(favouriteModel: CloudMediaFavouriteModel) = insertRow(favouriteModel)
    fun getFavouriteIdFromContentId(contentId: String, profileId: String?, profileUId: Long): String? {
        // A non-null profileId matches profile_id; otherwise profileUId is matched. Each ? binds
        // one value, hence the repeated arguments.
        val query = DaoStatements.query("SELECT favorite_id FROM CloudMediaFavouriteModel WHERE content_id = ? AND ((? IS NOT NULL AND profile_id = ?) OR (? IS NULL AND profileUId = ?)) LIMIT 1",
            contentId, profileId, profileId, profileId, profileUId)
        // Null when there is no row or the stored favorite_id is null. The query is released after
        // the cursor closes.
        return db().query(query).use { c -> if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else null }.also { query.release() }
    }
}

/** FavouriteDao.insertFavourite's body: the favourite is stored unless the profile already has one for that content. */
object FavouriteDaoDefaults {
    @JvmStatic
    suspend fun insertFavourite(dao: CloudMediaFavouriteDaoContract, favouriteModel: CloudMediaFavouriteModel) {
        // A null content_id is looked up as "".
        if (dao.getFavouriteIdFromContentId(favouriteModel.content_id.orEmpty(), favouriteModel.profile_id, favouriteModel.profileUId) == null) dao.insertRow(favouriteModel)
    }
}
