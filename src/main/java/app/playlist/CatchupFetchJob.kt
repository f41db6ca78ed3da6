/*
 * Parses a catchup JSON string into a map grouped by date and passes it to the callback through
 * launchOnMain. If anything fails, the error is reported on the session and the callback gets an
 * empty-map notice instead.
 */
package app.playlist

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.convert.groupCatchupByDate
import org.json.JSONObject

class CatchupFetchJob(
    private val json: String,
    private val key: String,
    private val title: String,
    private val session: PlaylistManager,
    private val callback: Function1<Any, Unit>
) {
    suspend operator fun invoke() {
        try {
            // A malformed string makes the JSONObject constructor throw, so it goes to the catch
            // block the same way a grouping failure does.
            val map = groupCatchupByDate(JSONObject(json), key, title, session.psData.connection)
            launchOnMain(EmitMapJob(callback, map))
        } catch (ex: Exception) {
            // The error is reported under the CATCHUP stream type before the fallback is
            // scheduled.
            PlaylistManager.reportError(session, PSStreamType.CATCHUP, ex.localizedMessage, "Parsing error while fetching catchup", "", ex)
            launchOnMain(EmptyMapNotifier(callback))
        }
    }
}
