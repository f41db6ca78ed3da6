/*
 * Reports success with status 200 and an empty message on the main thread, without touching
 * storage.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun PMediaMCloudPlaylistRequest.fetchAllHistoryUpdateLocalList() {
    launchOnMain {
        //Totally success
        hSuccessListener?.invoke(200, "")
    }
}
