/*
 * Like the bulk variant, calls the request's success listener, if set, with code 13 and empty
 * data.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

internal fun PMediaMCloudPlaylistRequest.notifyLocalFavouriteSuccess() {
    hSuccessListener?.invoke(13, "")
}
