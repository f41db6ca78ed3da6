/*
 * Reports a flow error by passing an SdkErrorReporter to launchOnMain, without emitting anything
 * to the collector.
 */
package app.remote

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.flow.FlowCollector

class MainErrorHandler(
    private val errorHandler: SdkCallback
) {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        launchOnMain(SdkErrorReporter(errorHandler, error))
    }
}
