@file:JvmName("PurpleSDKKt")

package com.dorvobex.purplesdk.sdkcore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the block on the main dispatcher and suspends until it finishes
suspend fun launchOnMain(block: suspend CoroutineScope.() -> Unit) {
    // withContext suspends the caller until the block completes, so code after a call to this runs
    // only once the main-thread work is done.
    withContext(Dispatchers.Main) { block() }
}
