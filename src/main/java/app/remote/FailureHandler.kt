/*
 * Passes callback and error, with null as a third argument, to ErrorMessageLambda and runs it
 * through launchOnMain.
 */
package app.remote

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import callback.SdkCallback
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.FailureHandler(
    callback: SdkCallback,
    error: Throwable
): Unit = launchOnMain(
    app.remote.ErrorMessageLambda(callback, error, null)
)
