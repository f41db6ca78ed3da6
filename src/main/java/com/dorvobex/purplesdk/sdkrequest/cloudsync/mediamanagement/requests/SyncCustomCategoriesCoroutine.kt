package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PendingSyncEntry

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.CustomCategoryResponseModel

import kotlin.jvm.internal.Ref

/**
 * Stores the custom categories received from the cloud for the given profile. Local categories
 * whose id is no longer part of the cloud response are deleted first.
 */
suspend fun syncCustomCategoriesCoroutine(data: Ref.ObjectRef<Any?>, request: PMediaMCloudPlaylistRequest, profile: PendingSyncEntry)
{
    val element = data.element
    // Only a list that is empty or whose first element is a CustomCategoryResponseModel is stored;
    // null or other payloads skip the database and still report success.
    if (element is List<*> && (element.isEmpty() || element.first() is CustomCategoryResponseModel))
    {
        // Non-matching elements are dropped, so a mixed list stores only the category models.
        val cloudList = (data.element as Iterable<*>).filterIsInstance<CustomCategoryResponseModel>()
        cloudList.forEach { it.profile_uid = profile.profileUid }
        (data.element as Iterable<*>).filterIsInstance<CustomCategoryResponseModel>()
            .forEach { it.profile_uid = profile.profileUid }

        val localList = request.psDatabase.customCategoryDao()
            .getCustomCategoriesByConnection(request.psData.connection.uid, profile.profileUid!!)
        val cloudIds = cloudList.mapNotNull { it._id }.toSet()
        // Local rows with a null _id are kept, so categories not yet known to the cloud survive
        // the sync.
        val extraneous = localList.filter { it._id != null && !cloudIds.contains(it._id) }
        if (extraneous.isNotEmpty())
        {
            request.psDatabase.customCategoryDao().deleteByUids(extraneous.map { it.uid })
        }

        // Deletion runs before the insert, so stale rows are gone before the cloud list is
        // written; a null profileUid throws here.
        request.psDatabase.customCategoryDao().insertAllInTransaction(cloudList, request.psData.connection.uid, profile.profileUid!!)
    }

    launchOnMain(NotifyRefDataSuccess(request, data))
}
