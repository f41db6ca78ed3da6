/*
 * A no-argument callable that, when invoked, launches deleteCategoriesCoroutine on the request's
 * dbScope for the given contents and profile, returning without waiting for it.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PendingSyncEntry

import com.dorvobex.purplesdk.sdkmodels.DeleteCategoryContent

import kotlinx.coroutines.launch

class DeleteCategoriesAction(
    private val request: PMediaMCloudPlaylistRequest,
    private val data: List<DeleteCategoryContent>,
    private val profile: PendingSyncEntry,
) : () -> Unit {
    override fun invoke() {
        request.dbScope.launch {
            deleteCategoriesCoroutine(request, profile, data)
        }
    }
}
