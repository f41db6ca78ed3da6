/*
 * Wraps the error and the optional listener in ForwardCloudError and runs it through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.PSError

suspend fun ReportErrorSuspend(hErrorListener: ((PSError) -> Unit)?, e: PSError) =
    launchOnMain(ForwardCloudError(hErrorListener, e))
