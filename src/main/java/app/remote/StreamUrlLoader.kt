/*
 * Builds a content URL from the content id, base URL, the stream type's osName and the
 * configuration's withTmdbInfo flag. It then passes that URL, the service and the callback to
 * ApiRepository.fetchAndNotify.
 */
package app.remote

import app.config.PSConfigurations
import com.dorvobex.purplesdk.sdkexts.contentUrl
import com.dorvobex.purplesdk.sdknums.PSStreamType
import callback.SdkCallback

class StreamUrlLoader(
    private val service: ApiRepository,
    private val contentId: String,
    private val baseUrl: String,
    private val streamType: PSStreamType,
    private val request: PSConfigurations,
    private val callback: SdkCallback
) {

    suspend fun run() {
        val info = contentUrl(contentId, baseUrl, streamType.osName, request.withTmdbInfo)
        ApiRepository.fetchAndNotify(callback, service, info)
    }


}
