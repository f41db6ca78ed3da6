/*
 * Wraps FetchCategoryContentFromCloud.start as a no-argument function, so the request and builder
 * captured at construction are used on each call.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkutils.f_2 as RequestBuilder

internal class FetchCategoryContentFromCloudAction(private val request: PMediaMCloudPlaylistRequest, private val builder: RequestBuilder) :
    () -> Unit {
    override fun invoke() {
        FetchCategoryContentFromCloud.start(request, builder)
    }
}
