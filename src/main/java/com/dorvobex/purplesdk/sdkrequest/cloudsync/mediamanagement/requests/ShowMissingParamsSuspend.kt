/*
 * Runs NotifyEmptySuccessMessage through launchOnMain; ResolveBaseUrlLambda uses it when a profile
 * id is missing.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun ShowMissingParamsSuspend(request: PMediaMCloudPlaylistRequest) =
    launchOnMain(NotifyEmptySuccessMessage(request))
