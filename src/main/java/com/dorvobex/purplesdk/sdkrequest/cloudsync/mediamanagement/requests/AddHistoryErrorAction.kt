/*
 * After a failed request, still runs the local history insert, passing null because there is no
 * server response.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkutils.RequestBuilder

internal class AddHistoryErrorAction(private val request : PMediaMCloudPlaylistRequest,private val builder: RequestBuilder): ()->Unit {
    override fun invoke() {
        request.addHistoryToCloudMediaMInsertLocal(builder, null,true)
    }
}
