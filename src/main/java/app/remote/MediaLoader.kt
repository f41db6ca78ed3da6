/*
 * Runs the flow from changePasswordFlow for url and selectedCategories upstream on Dispatchers.IO.
 * Its failures go to SdkErrorRelay6, and its values go to ScopedRawResponseCollector with the
 * given scope. Both report to the same callback.
 */
package app.remote

import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun CloudUserService.MediaLoader(
    scope: CoroutineScope, url: String,
    selectedCategories: Map<String, String>, callback: SdkCallback2
) = changePasswordFlow(this, url, selectedCategories)
    .flowOn(Dispatchers.IO)
    .catch(
        app.remote.SdkErrorRelay6(callback)
    )
    .collect(
        app.remote.ScopedRawResponseCollector(scope, callback)
    )
