/*
 * Reads the profile's custom categories from the local database, maps each to a response object
 * and delivers the list through DeliverCustomCategories launched with launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PendingSyncEntry

import app.mapper.toCustomCategoryResponse

import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun resolveCloudCategories(request: PMediaMCloudPlaylistRequest, profile: PendingSyncEntry)
{
    val profileUid = profile.profileUid
    // With no profileUid nothing is read and null, not an empty list, is delivered.
    val categories = if (profileUid == null) {
        null
    } else {
        request.psDatabase.customCategoryDao().getCustomCategoriesByProfile(profile.profileId, profileUid)
    }
    val responseList = categories?.map { it.toCustomCategoryResponse(profile.profileUid) }

    launchOnMain(DeliverCustomCategories(request, responseList))
}
