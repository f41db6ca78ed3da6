package com.talnevex.sdk

import android.content.Context
import com.talnevex.sdk.core.State
import com.talnevex.sdk.service.ForegroundServiceData
import com.talnevex.sdk.service.RemoteServiceController
import com.talnevex.sdk.service.ServiceWorkerHelper
import com.talnevex.sdk.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SDK's entry point: init binds to the SDK's service and reports its state; start has the
 * service fetch its configuration and start sharing, and schedules the daily restart.
 */
object MassiveClient {
    private const val TAG = "MassiveClient"
    /**
     * With SupervisorJob, one failed launch does not cancel the scope, so later init or start
     * calls can still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var controller: RemoteServiceController? = null
    private var apiToken: String = ""
    private var appContext: Context? = null

    fun init(apiToken: String, context: Context, callback: (State) -> Unit) {
        this.apiToken = apiToken
        // Keeping the application context stops the object from holding an Activity. The given
        // context is the fallback when that is null.
        val app = context.applicationContext ?: context
        appContext = app
        // The controller is made once and reused by later init calls, while the token and context
        // are replaced each time.
        val controller = controller ?: RemoteServiceController(app).also { controller = it }
        scope.launch {
            val state = controller.getState().getOrElse {
                Logger.w(TAG, "State unknown: ${it.message}")
                State.NotInitialized
            }
            callback(state)
        }
    }

    fun start(options: MassiveOptions, callback: (Result<Unit>) -> Unit) {
        val controller = controller
        val context = appContext
        // Calling start before init, or with a blank token, fails at once through the callback
        // without reaching the service.
        if (controller == null || context == null || apiToken.isBlank()) {
            callback(Result.failure(IllegalStateException("MassiveClient is not initialized")))
            return
        }
        scope.launch {
            // Notification options count only for the Foreground type. With Background they are
            // ignored and fgData stays null.
            val fgData = options.notificationOptions
                ?.takeIf { options.serviceType == MassiveServiceType.Foreground }
                ?.let { ForegroundServiceData(it) }
            // controller.start runs only after the service has been started. A failure in either
            // step ends up in result, and then no periodic work is scheduled.
            val result = controller.makeBoundServiceStarted(fgData).mapCatching { controller.start(apiToken).getOrThrow() }
            if (result.isSuccess) ServiceWorkerHelper(apiToken, context).schedulePeriodicWork(options)
            callback(result)
        }
    }

    fun stop(): Result<Unit> {
        // The periodic work is cancelled even if no controller was ever made. With no controller,
        // stop reports success.
        appContext?.let { ServiceWorkerHelper(apiToken, it).cancelPeriodicWork() }
        return controller?.stop() ?: Result.success(Unit)
    }
}
