/*
 * Creates a custom category in the cloud for a profile. The invocation collects the profile, name,
 * content type and optional position into a mutable map and resolves the categories endpoint. It
 * then fires mapRequestFlow in the repository scope with a callback bound to the same category
 * data.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkexts.categoriesUrl
import app.config.PendingSyncEntry
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch

internal class CreateCustomCategoryRequest(
    private val categoryName: String,
    private val contentType: String,
    private val categoryInfo: PendingSyncEntry,
    private val baseUrl: String,
    private val playlistRequest: PMediaMCloudPlaylistRequest,
) : Function1<String, Unit> {
    override operator fun invoke(profileId: String) {
        val itemCreateCustomCatParams: MutableMap<String, Any?> = HashMap()
        itemCreateCustomCatParams["profile_id"] = profileId
        itemCreateCustomCatParams["category_name"] = categoryName
        itemCreateCustomCatParams["content_type"] = contentType
        // Position is sent only when the pending entry has one, converted with toInt. A missing
        // position leaves the key out instead of sending null.
        categoryInfo.position?.let {
            itemCreateCustomCatParams["position"] = it.toInt()
        }
        val createCustomCatUrl = baseUrl.categoriesUrl
        val resultCallback = playlistRequest.createCustomCategoryToCloudCallback(
            categoryInfo,
            categoryName,
            contentType
        )
        with(playlistRequest.pSMediaManagementCloudApiRepository) {
            scope.launch {
                mapRequestFlow(
                    createCustomCatUrl,
                    itemCreateCustomCatParams,
                    resultCallback
                )
            }
        }
    }
}
