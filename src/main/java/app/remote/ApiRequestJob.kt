/*
 * A one-step job that builds a content-hashes address from its url and token, then passes that
 * address, the repository and the callback to ApiRepository.fetchWithCallback.
 */
package app.remote

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkexts.contentHashesUrl
import kotlinx.coroutines.CoroutineScope

class ApiRequestJob(
    private val repository: ApiRepository,
    private val url: String,
    private val token: String,
    private val callback: SdkCallback
) {
    suspend fun run(scope: CoroutineScope) {
        val u = contentHashesUrl(url, token)
        // re-use fetchWithCallback logic from ApiRepository
        ApiRepository.fetchWithCallback(callback, repository, u)
    }
}
