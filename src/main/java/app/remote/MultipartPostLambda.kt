/*
 * Posts a credentials form, built from name and value, to an auth URL derived from dataKey. The
 * POST runs on Dispatchers.IO, and failures go to VpnListenerErrorSuspend with a null third
 * argument. Responses go to AuthResponseCollector together with the repository and the original
 * inputs.
 */
package app.remote

import com.dorvobex.purplesdk.sdkexts.authUrl
import com.dorvobex.purplesdk.sdkexts.credentialsFormBody

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import callback.SdkCallback

import okhttp3.MultipartBody

class MultipartPostLambda(
    private val repository: ApiRepository,
    private val dataKey: String,
    private val name: String,
    private val value: String,
    private val callback: SdkCallback
) {
    /**
     * Declared as a CoroutineScope extension so the caller's scope can be handed on to
     * AuthResponseCollector.
     */
    suspend operator fun CoroutineScope.invoke() {
        val url: String = authUrl(dataKey)
        val body: MultipartBody = credentialsFormBody(name, value)
        flow { CommonPostFlow(repository, url, body)().collect(this) }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                VpnListenerErrorSuspend(callback).invoke(this, e, null)
            }
            .collect(
                AuthResponseCollector(this, callback, repository, dataKey, name, value)
            )
    }
}
