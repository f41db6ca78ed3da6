/*
 * Upserts custom categories from a cloud response for one connection and profile. A lookup by _id
 * finds any stored row, whose uid is reused for an update.
 */
package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.CustomCategoryResponseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel

object CustomCategorySync {

    suspend fun syncCustomCategories(
        dao: UpdateTransactionContract,
        list: List<CustomCategoryResponseModel>,
        connectionId: Long,
        profileUid: Long
    ) {
        list.forEach { item ->
            val id = item._id
            // Items without an id are never looked up and always inserted
            val existing = if (id != null) {
                dao.getCustomCategoryEntityBYID(
                    id,
                    connectionId
                )
            } else {
                null
            }
            // profileUId always takes the caller's value, because the response model has no
            // fallback field for it here.
            val model = CustomCategoryModel(
                uid = existing?.uid ?: 0,
                connectionId = connectionId,
                _id = item._id,
                category_id = item.category_id,
                category_name = item.category_name,
                content_type = item.content_type,
                position = item.position,
                profile_id = item.profile_id,
                profileUId = profileUid
            )
            // Because items without an id never match, syncing the same id-less item twice stores
            // it twice.
            if (existing != null) {
                dao.updateCustomCategoryEntity(model)
            } else {
                dao.insertCustomCategoryEntity(model)
            }
        }
    }
}
