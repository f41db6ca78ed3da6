/*
 * Function object with no arguments that captures a request, a content list and a CategoryBuilder
 * and, when invoked, passes them to deleteCategoryContentFromCloud.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.DeleteCategoryContent
import com.dorvobex.purplesdk.sdkutils.CategoryBuilder

internal class DeleteCategoryContentFromCloud111A(  private val request: PMediaMCloudPlaylistRequest,private val contentList: MutableList<DeleteCategoryContent>, private val builder: CategoryBuilder) :
    () -> Unit {
    override fun invoke() {
        deleteCategoryContentFromCloud(request, contentList, builder)
    }
}
