/*
 * Calls the request's success listener, if one is set, with status 200 and empty text.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

internal suspend fun successNotify(request: PMediaMCloudPlaylistRequest){
    request.hSuccessListener?.invoke(200,"")
}
