/*
 * Runs the GET from CommonGetLambda on Dispatchers.IO and reads the body as a string using the
 * status code. When that yields text, it goes to DnsResponseSuspend through launchOnMain.
 */
package app.remote

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import app.convert.JsonFieldReader
import app.convert.readStringOrNull
import callback.SdkCallback
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.withContext

internal suspend fun ApiRepository.ResponseFetcher(
    callback: SdkCallback,
    request: DnsInfoModel,
    Boolean: Boolean
): Unit = withContext(Dispatchers.IO) { CommonGetLambda(this@ResponseFetcher, request)() }.also {
    logTagOf
    it.toString()
}.let {
    var responseWasSuccessful = false
    it?.body()?.use { body ->
        body.readStringOrNull(it.code())?.let {
            launchOnMain(
                app.remote.DnsResponseSuspend(callback, it, request, null)
            )
            // Once one body has been read, cancels the other child jobs of the shared scope.
            scope.coroutineContext.cancelChildren(
                CancellationException("GET success")
            )
            responseWasSuccessful = true
        }
    }
    // An error is reported only when no body text was read and Boolean is true; a null response or
    // body counts as that case.
    logTagOf; if (!responseWasSuccessful && Boolean) launchOnMain(
        app.remote.ThrowableReporter(callback, null)
    )
}
