/*
 * Fetches a list through request.psDatabase using the uid from request.psData.b() and three
 * builder values, then hands it to PMediaMCloudPlaylistRequestUpdateLocalListOnMain through
 * launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkutils.e_2

internal class PMediaMCloudPlaylistRequestUpdateLocalList(
    private val request: PMediaMCloudPlaylistRequest,
    private val builder: e_2,
) {
    suspend fun updateLocalList() {
        // The second builder value is string-interpolated, so a null result is passed as the text
        // "null".
        val list = request.psDatabase.V0().r(
            request.psData.b().uid,
            builder.p0(),
            "${builder.u0()}",
            builder.s0(),
        )
        launchOnMain(
            PMediaMCloudPlaylistRequestUpdateLocalListOnMain(
                request = request,
                list = list,
            )
        )
    }
}
