/*
 * Passes the throwable to the callback by launching NotifyCloudError through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun reportErrorOnMainCoroutine(callback: (Throwable) -> Unit, th: Throwable)
{
    launchOnMain(NotifyCloudError(callback, th))
}
