/*
 * Hands the untyped two-argument callback and the data to SubtitleListCallbackInvoker, launched
 * through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

import kotlin.jvm.functions.Function2

suspend fun resultCallbackOnMainCoroutine(callback: Function2<*, *, *>, data: Any?)
{
    launchOnMain(SubtitleListCallbackInvoker(callback, data))
}
