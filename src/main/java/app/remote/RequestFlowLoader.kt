/*
 * Fetches subtitles for a key on the IO dispatcher through subtitleFetchFlow, feeds each response
 * to a SubtitlesResponseCollector, and sends upstream errors to onSdkError.
 */
package app.remote

import callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun requestFlowLoader(
    repository: MediaRepository,
    key: String,
    callback: ResultCallback
) {
    flow { subtitleFetchFlow(repository, key) }
        .flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect(SubtitlesResponseCollector(callback))
}
