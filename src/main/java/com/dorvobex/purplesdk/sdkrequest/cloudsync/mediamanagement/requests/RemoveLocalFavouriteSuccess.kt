/*
 * Sends code 14 and the message to request.hSuccessListener; the safe call skips this when that
 * listener is null.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

internal class RemoveLocalFavouriteSuccess(
    private val request: PMediaMCloudPlaylistRequest,
    private val message:String,
) {
    operator fun invoke() {
        request.hSuccessListener?.invoke(
            14,
            message
        )
    }
}
