package app.remote

import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Upstream runs on IO; catch turns thrown errors into callback errors instead of crashing the
 * collector.
 */
internal suspend fun @receiver:JvmSuppressWildcards CloudUserService.MediaLoader(
    scope: CoroutineScope, url: String,
    selectedCategories: Map<String, Any>, callback: SdkCallback2
) = flow(
    app.remote.ChangePasswordFlow(this, url)
)
    .flowOn(Dispatchers.IO)
    .catch(
        app.remote.SdkErrorRelay6()
    )
    .collect(
        app.remote.ScopedRawResponseCollector(callback)
    )
