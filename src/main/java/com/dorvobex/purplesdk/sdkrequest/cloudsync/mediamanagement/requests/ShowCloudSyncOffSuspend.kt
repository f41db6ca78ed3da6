/*
 * Runs NotifyRemoveSuccess for the request through launchOnMain and returns its result.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun ShowCloudSyncOffSuspend(request: PMediaMCloudPlaylistRequest) =
    launchOnMain(NotifyRemoveSuccess(request))
