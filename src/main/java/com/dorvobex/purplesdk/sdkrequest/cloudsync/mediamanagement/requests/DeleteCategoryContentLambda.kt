/*
 * Handles a category-content delete for a base URL by building request items from the contents,
 * then handing them to the cloud delete path for the profile id or deleting only the local rows.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PendingSyncEntry

import com.dorvobex.purplesdk.sdkmodels.DeleteCategoryContent
import com.dorvobex.purplesdk.sdkmodels.DeleteCategoryContentReq

import kotlinx.coroutines.launch

class DeleteCategoryContentLambda(
    private val request: PMediaMCloudPlaylistRequest,
    private val profile: PendingSyncEntry,
) : (String, List<DeleteCategoryContent>) -> Unit {
    override fun invoke(baseUrl: String, contentList: List<DeleteCategoryContent>) {
        // Entries without a category_id are left out of the request items, but contentList keeps
        // them all for the local delete.
        val content = contentList.filter { it.category_id != null }
            .map { DeleteCategoryContentReq(it.category_id!!, it.content_id) }
        val profileId = profile.profileId
        val onProfileId = DeleteCloudCategoryContentLambda(content, baseUrl, request, contentList, profile)

        // Without a profile id only the local rows are deleted.
        if ((if (profileId != null) onProfileId(profileId) else null) == null) {
            request.dbScope.launch {
                deleteCategoriesCoroutine(request, profile, contentList)
            }
        }
    }
}
