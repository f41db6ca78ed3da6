// Stand-in for the SDK's Countly analytics tracker (Countly is an outside analytics server, not
// reached here): the members the project calls; each event is written to the log and sent nowhere.
package analytics

import android.app.Activity
import android.app.Application
import android.util.Log
import com.dorvobex.purplesdk.sdknums.PSPlayerType
import com.dorvobex.purplesdk.sdknums.PSStatus
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdknums.PSType

class CountlyTracker {
    private var enabled = false

    fun start(application: Application, debug: Boolean, language: String?, enabled: Boolean) {
        this.enabled = enabled
    }

    fun onStart(activity: Activity) = log("start", activity.javaClass.simpleName)

    fun onStop() = log("stop", "")

    @JvmOverloads
    fun logEvent(key: String, value: String? = null) = log(key, value)

    fun logScreen(name: String) = log("screen", name)

    fun logScreenView(name: String) = log("screen", name)

    fun trackScreen(name: String) = log("screen", name)

    fun logAdStatus(streamType: String, type: PSType, status: PSStatus) = log("ad", "$streamType $type $status")

    fun logPlayerUsage(streamType: PSStreamType, player: PSPlayerType) = log("player", "$streamType $player")

    private fun log(key: String, value: String?) {
        if (enabled) Log.d("CountlyTracker", "$key: ${value ?: ""}")
    }
}
