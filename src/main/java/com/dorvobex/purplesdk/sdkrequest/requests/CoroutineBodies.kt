package com.dorvobex.purplesdk.sdkrequest.requests

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

// The Java coroutine bodies of this package (SuspendLambda classes implementing Function2) run as the block of
// launchOnMain / withContext; Kotlin does not see those classes as suspend function types.
@Suppress("UNCHECKED_CAST")
internal suspend fun launchOnMain(block: Function2<*, *, *>) =
    com.dorvobex.purplesdk.sdkcore.launchOnMain(block as suspend CoroutineScope.() -> Unit)

/**
 * The cast is unchecked. The block is only known to be a Function2, so a wrong lambda shape shows
 * up when it runs, not here.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun withContext(context: CoroutineContext, block: Function2<*, *, *>) =
    kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)

/**
 * After the cast the block matches the kotlinx launch. The default context and start mode apply.
 */
@Suppress("UNCHECKED_CAST")
internal fun CoroutineScope.launch(block: Function2<*, *, *>) =
    launch(block = block as suspend CoroutineScope.() -> Unit)
