/*
 * Handles the server's reply to an add-favourite request. An error goes to the request's
 * showSDKError together with an AddFavErrorAction built from the same request and builder. A
 * CloudMediaFavouriteModel reply is passed to addFavSuccess inside the request's database
 * coroutine scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel
import com.dorvobex.purplesdk.sdkutils.RequestBuilder
import kotlinx.coroutines.launch
import callback.SdkCallback

internal class AddFavCloudCallback(private val request: PMediaMCloudPlaylistRequest, private val builder: RequestBuilder) : SdkCallback {

    override fun onSdkError(t: Throwable) {
        super.onSdkError(t)
        request.showSDKError(t, AddFavErrorAction(request, builder))
    }

    override fun onSdkResponse(o: Any?) {
        super.onSdkResponse(o)
        // Replies of any other type, and null, are ignored, so no success handling runs for them.
        if (o is CloudMediaFavouriteModel) {
            request.dbScope.launch {
                addFavSuccess(request, o, builder)
            }
        }
    }

    override fun onSdkToken(s: String) {
        super.onSdkToken(s)
    }

}
