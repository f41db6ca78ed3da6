package app.playlist

import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkparse.CurrentStatus
import com.dorvobex.purplesdk.sdkparse.OnCompleteListener
import com.dorvobex.purplesdk.sdkparse.PSEpgDownloaderParser

/**
 * Builds the date list and then routes into
 * [PSEpgDownloaderParser.routeToParser]. Broadcasts a failure status when
 * there is no SDK context, no dates, or parsing throws.
 */
internal class EpgParseRunner(
    private val parser: PSEpgDownloaderParser,
    private val listener: OnCompleteListener,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()
    suspend fun run() {
        // The counter and listener are reset before any early return, so a failed run still
        // reports through this listener.
        parser.countEpg = 0
        parser.onCompleteListener = listener
        parser.buildDateList()

        // Both a missing SDK context and an empty date list report FAILED_DATES_EMPTY; callers
        // cannot tell them apart.
        if (PurpleSDK.sdkContext == null || parser.dates.isEmpty()) {
            parser.sendBroadcast(CurrentStatus.FAILED_DATES_EMPTY)
            return
        }

        try {
            // Any exception from parsing is caught and turned into a failure broadcast instead of
            // propagating.
            parser.routeToParser(false, null)
        } catch (e: Exception) {
            e.printStackTrace()
            parser.sendBroadcast(CurrentStatus.FAILED_PARSING_EXCEPTION)
        }
    }
}
