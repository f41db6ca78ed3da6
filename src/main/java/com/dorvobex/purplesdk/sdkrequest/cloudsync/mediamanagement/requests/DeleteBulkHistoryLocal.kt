/*
 * Passes the given list to psDatabase.V0().t with uid and builder values, then shows success.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkutils.e_2

suspend fun PMediaMCloudPlaylistRequest.deleteBulkHistoryLocal(
    response: List<String>?, builder: e_2,
) {
    response?.let {
        psDatabase.V0()
            .t(
                psData.b().uid, builder.p0(), builder.s0()!!, it
            )
    }
    // Shown even when response is null.
    showSuccess("Deleted successfully")
}
