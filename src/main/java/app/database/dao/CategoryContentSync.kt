/*
 * Writes server category-content records into local storage and removes records the server lists
 * for deletion, one item at a time through the given DAO. Each synced record is looked up first,
 * and the stored row's uid decides whether to update or insert.
 */
package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.CategoryContentResponse
import com.dorvobex.purplesdk.sdkmodels.DeleteCategoryContent
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryContentModel

object CategoryContentSync {

    @JvmStatic
    suspend fun syncCategoryContents(
        dao: CategoryContentDaoApi,
        list: List<CategoryContentResponse>,
        connectionId: Long,
        profileId: String?,
        profileUid: Long,
        categoryUid: Long
    ) {
        // Arguments go in the order the DAO method declares them, and several values repeat.
        // Reordering them changes which parameter receives which value. An empty list makes no DAO
        // calls.
        list.forEach { item ->
            val existing = dao.getCategoryContent(
                connectionId,
                item.category_id,
                item._id,
                item.category_id,
                item._id,
                item.category_id,
                item._id,
                item.content_id,
                item.content_url,
                item.content_url,
                item.content_type,
                item.content_type,
                profileId,
                profileId,
                profileId,
                profileUid
            )
            // Reusing the found uid makes the update hit the existing row, and a new row gets 0.
            // profile_id comes from the item, not the profileId used for the lookup. profileUId
            // and categoryUId fall back to the caller's values only when the response leaves them
            // null.
            val categoryContentModel = CategoryContentModel(
                uid = existing?.uid ?: 0,
                connectionId = connectionId,
                _id = item._id,
                category_id = item.category_id,
                content_id = item.content_id,
                content_type = item.content_type,
                content_url = item.content_url,
                episode = item.episode,
                season = item.season,
                profile_id = item.profile_id,
                imdb = item.imdb,
                tmdb = item.tmdb,
                profileUId = item.profileUId ?: profileUid,
                categoryUId = item.category_uid ?: categoryUid
            )
            // A matched row is updated in place rather than inserted again.
            if (existing != null) {
                dao.updateCategoryContent(categoryContentModel)
            } else {
                dao.insertCategoryContent(categoryContentModel)
            }
        }
    }

    @JvmStatic
    suspend fun deleteCategoryContents(
        dao: CategoryContentDaoApi,
        list: List<DeleteCategoryContent>,
        profileId: String?,
        profileUid: Long
    ) {
        // The profile arguments come from the caller and are the same for every deletion, while
        // the content and category keys come from each item.
        list.forEach { item ->
            dao.deleteCategoryContent(
                contentId = item.content_id,
                categoryId = item.category_id,
                categoryUid = item.category_uId,
                profileId = profileId,
                profileUid = profileUid
            )
        }
    }
}
