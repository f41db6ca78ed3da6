/*
 * Deletes the given category contents for the profile from local storage, then shows a success
 * message through the request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PendingSyncEntry

import com.dorvobex.purplesdk.sdkmodels.DeleteCategoryContent

suspend fun deleteCategoriesCoroutine(request: PMediaMCloudPlaylistRequest, profile: PendingSyncEntry, data : List<DeleteCategoryContent>) {
    // profileUid must be non-null, or the !! throws before anything is deleted.
    request.psDatabase.categoryContentDao().deleteContentsAsync(data, profile.profileId, profile.profileUid!!)
    request.showSuccess("Category deleted successfully")
}
