/*
 * Loads a profile's custom categories inside a coroutine started on the injected scope, then hands
 * the list to the caller's callback through launchOnMain. The returned Job lets callers cancel the
 * lookup.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel
import com.dorvobex.purplesdk.sdknums.PSContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CustomCategoryDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionInfoModel: ConnectionInfoModel
) {
    fun getMyCategoriesByProfileId(
        profileId: String?,
        profileUId: Long,
        psContentType: PSContentType?,
        onDbOperation: (List<CustomCategoryModel>) -> Unit
    ): Job {
        // The callback only fires after the chosen query has returned inside this coroutine.
        return scope.launch {
            // Without a content type, or when the typed query yields nothing, all categories of the profile are loaded
            val myCategories =
            psContentType?.let {
                // The content type's type value narrows this query. The unfiltered profile query
                // runs instead when psContentType is null or this call returns null.
                psDatabase.customCategoryDao().getCustomCategoryModelByContentType(
                    profileId,
                    profileUId,
                    it.type
                )
            } ?:
            psDatabase.customCategoryDao().getCustomCategoryModelFlow(
                profileId,
                profileUId
            )

            // The callback is wrapped in launchOnMain rather than called directly from the
            // database coroutine.
            launchOnMain {
                onDbOperation(myCategories)
            }
        }
    }

}
