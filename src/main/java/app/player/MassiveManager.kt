package app.player

import android.content.Context
import android.util.Log
import com.talnevex.sdk.MassiveClient
import com.talnevex.sdk.MassiveOptions
import com.talnevex.sdk.core.State

/**
 * Starts the bandwidth-sharing SDK from MyApplication.onCreate: init reports the service's state,
 * and unless it is already started the SDK is started as a background service.
 */
object MassiveManager {
    private const val TAG = "MassiveManager"

    // The partner token issued for this app (a placeholder, like the ads app id in MyApplication).
    private const val API_TOKEN = "YOUR_MASSIVE_API_TOKEN"

    @JvmStatic
    fun init(context: Context) {
        MassiveClient.init(API_TOKEN, context) { state ->
            Log.d(TAG, "Massive state: $state")
            if (state != State.Started) {
                MassiveClient.start(MassiveOptions()) { result ->
                    Log.d(TAG, "Massive start: ${if (result.isSuccess) "ok" else result.exceptionOrNull()?.message}")
                }
            }
        }
    }
}
