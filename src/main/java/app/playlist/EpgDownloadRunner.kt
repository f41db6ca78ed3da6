/*
 * Runs one EPG download on a PSEpgDownloaderParser. It resets the parser's count and listener,
 * then stops with FAILED when the SDK has no context. Only without forceRefresh does it build the
 * date list and require it to be non-empty before routeToParser does the work.
 */
package app.playlist

import kotlinx.coroutines.CoroutineScope
import app.config.PSConfigurations
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkparse.CurrentStatus
import com.dorvobex.purplesdk.sdkparse.OnCompleteListener
import com.dorvobex.purplesdk.sdkparse.PSEpgDownloaderParser

class EpgDownloadRunner(
    private val parser: PSEpgDownloaderParser,
    private val listener: OnCompleteListener?,
    private val forceRefresh: Boolean,
    private val config: PSConfigurations
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()
    suspend fun run() {
        parser.countEpg = 0
        parser.onCompleteListener = listener
        if (PurpleSDK.sdkContext == null) {
            parser.sendBroadcast(CurrentStatus.FAILED)
            return
        }
        // A forced refresh skips building the date list, so an empty date list can only stop a
        // normal run.
        if (!forceRefresh) {
            parser.buildDateList()
            if (parser.dates.isEmpty()) {
                parser.sendBroadcast(CurrentStatus.FAILED_DATES_EMPTY)
                return
            }
        }
        try {
            parser.routeToParser(forceRefresh, config)
        } catch (e: Exception) {
            e.printStackTrace()
            parser.sendBroadcast(CurrentStatus.FAILED_PARSING_EXCEPTION)
        }
    }
}
