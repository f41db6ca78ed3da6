/*
 * Passes the given response to the request's success listener, if set, under code 15.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

internal fun PMediaMCloudPlaylistRequest.notifyFavListUpdated(response: Any?) {
    hSuccessListener?.invoke(15, response)
}
