package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

/**
 * Hands the callback to [NotifyCoroutine] through launchOnMain.
 */
internal suspend fun mainThreadCallback(isModified: (Any?) -> Unit) {
    // The callback is not invoked here; it is passed to launchOnMain inside NotifyCoroutine.
    launchOnMain(NotifyCoroutine(isModified))
}
