/*
 * Logs in a cloud user through CloudUserLoginFlow on the IO dispatcher and hands each result to
 * DnsResponseCollector. That collector receives the caller's scope, the service and the error
 * callback. Upstream failures go to RawSdkErrorRelay2 instead.
 */
package app.remote

import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FetchFlowLambda(
    private val apiRepository: CloudUserService,
    private val url: String,
    private val body: Map<String, String>,
    private val errorCallback: SdkCallback2,
) {
    /**
     * The scope is not used for the login; it is only passed on to DnsResponseCollector.
     */
    suspend operator fun invoke(dnsMananger: CoroutineScope) {

        // Nothing is requested until the collect below, after flowOn and catch are attached.
        val scope1 = flow {
            CloudUserLoginFlow(apiRepository, url, body)
                .flow().collect(this)
        }
        scope1.flowOn(Dispatchers.IO)
            .catch {
                RawSdkErrorRelay2(errorCallback).invoke(this, it, null)
            }
            .collect(
                DnsResponseCollector(
                    dnsMananger,
                    apiRepository,
                    errorCallback
                )
            )
    }
}
