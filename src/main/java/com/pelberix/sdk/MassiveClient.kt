/*
 * Singleton client that drives a background service through intents and tracks its lifecycle state
 * from broadcasts the service sends back. getInstance creates or reuses the instance and calls
 * recoverState, which stores the application context and registers the broadcast receiver. If the
 * service is already running, recoverState asks it for its state before handing the client over.
 * initAsync, start and stop each send a COMMAND extra to the service. Init finishes only when an
 * INIT_SUCCESS or INIT_FAILED broadcast reaches the receiver, which then completes the pending
 * callback. Every state change goes through setState, which also notifies the listener on the main
 * dispatcher.
 */
package com.pelberix.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.pelberix.sdk.service.ForegroundServiceData
import com.pelberix.sdk.service.ServiceHelper
import com.pelberix.sdk.service.ServiceOptions
import com.pelberix.sdk.utils.Logger
import com.pelberix.sdk.utils.SafeCallbackWrapper

import java.lang.ref.WeakReference

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MassiveClient private constructor() {

    private val serviceHelper = ServiceHelper()

    private var isReceiverRegistered = false
    /**
     * Held weakly so the client does not pin the context. It is set only by recoverState, so
     * initAsync fails, start and stop return false, and dispose does nothing until getInstance has
     * run.
     */
    private var context: WeakReference<Context>? = null

    /**
     * Volatile so a write from the receiver or a caller thread is seen by reads on other threads,
     * such as getState.
     */
    @Volatile private var _state: State = State.NotInitialized
    var listener: MassiveClientListener? = null
    
    /**
     * Held from handleInit until the first INIT_SUCCESS or INIT_FAILED broadcast, then cleared so
     * a later broadcast does not call it again.
     */
    private var pendingCallback: InitCallback? = null
    /**
     * Completed by a STATE_RESPONSE broadcast. recoverState reuses it while it is still active, so
     * overlapping recoveries wait on one reply.
     */
    private var newInstanceDeferred: CompletableDeferred<MassiveClient>? = null
    private var token: String? = null
    
    private var receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            // valueOf would throw on an unknown name, but the filter built in
            // registerReceiversIfNeeded only admits names of Actions entries.
            val actionEnum = MassiveService.Actions.valueOf(action)

            when (actionEnum) {
                MassiveService.Actions.INIT_SUCCESS -> {
                    setState(State.Initialized)
                    pendingCallback?.onSuccess()
                    pendingCallback = null
                    Logger.d(TAG, "Client init success")
                }
                MassiveService.Actions.INIT_FAILED -> {
                    setState(State.NotInitialized)
                    val error = intent.getStringExtra("ERROR_MESSAGE") ?: ""
                    pendingCallback?.onFailure(error)
                    pendingCallback = null
                    Logger.d(TAG, "Client init failed")
                }
                MassiveService.Actions.STATE_RESPONSE -> {
                    val stateString = intent.getStringExtra("CURRENT_STATE") ?: ""
                    // A missing or unrecognised state name falls back to NotInitialized instead of
                    // throwing.
                    val newState = try {
                        State.valueOf(stateString)
                    } catch (e: Exception) {
                        Logger.e(TAG, "Received unknown state $stateString")
                        State.NotInitialized
                    }
                    setState(newState)
                    serviceHelper.isForeground = intent.getBooleanExtra("FG_STATE", false)
                    // Releases the recoverState caller that is waiting for the service's current
                    // state; completing a deferred that is already completed has no effect.
                    newInstanceDeferred?.complete(this@MassiveClient)
                }
                MassiveService.Actions.DESTROY -> {
                    setState(State.NotInitialized)
                }
                else -> {}
            }
        }
    }

    fun initAsync(apiToken: String, callback: InitCallback) {
        initAsync(apiToken, MassiveOptions(), callback)
    }

    fun initAsync(apiToken: String, options: MassiveOptions, callback: InitCallback) {
        Logger.d(TAG, "Init client async")
        // The context exists only after getInstance has run recoverState. Without it, the raw
        // callback is failed before any wrapping.
        if (context?.get() == null) {
            callback.onFailure("Unexpected error")
            return
        }

        val safeCallback = SafeCallbackWrapper(callback)

        // Only NotInitialized proceeds to init. Any other state reports why init is refused and
        // leaves the service untouched.
        when (_state) {
            State.NotInitialized -> handleInit(apiToken, options, safeCallback)
            State.Initializing -> safeCallback.onFailure("Initializing")
            State.Initialized,
            State.Started,
            State.Stopped -> safeCallback.onFailure("Already initialized")
        }
    }

    private fun handleInit(apiToken: String, options: MassiveOptions, cb: InitCallback) {
        Logger.d(TAG, "Handle client init")
        
        // Checked before the state changes, so a blank token leaves the client NotInitialized and
        // free to retry.
        if (apiToken.isBlank()) {
            cb.onFailure("Token should not be blank")
            return
        }

        // Set before the service starts, so a second initAsync during the round trip is rejected
        // as Initializing.
        setState(State.Initializing)
        pendingCallback = cb
        token = apiToken

        context?.get()?.let { contextTmp ->
            
            // Application context can't be null
            val appContext = contextTmp.applicationContext!!
            
            registerReceiversIfNeeded(appContext)
            // serviceType sets foreground mode in the helper before the first start; a later
            // STATE_RESPONSE overwrites it with the service's FG_STATE.
            serviceHelper.isForeground = (options.serviceType == MassiveServiceType.Foreground)
            
            // Only the dispatch is checked here. The init outcome arrives later as an INIT_SUCCESS
            // or INIT_FAILED broadcast.
            val success = serviceHelper.startService(contextTmp,
                Intent(appContext, MassiveService::class.java).apply {
                    putExtra("COMMAND", "INIT")
                    putExtra("TOKEN", apiToken)
                    makeServiceOptions(options)?.let { serviceOptions ->
                        putExtra("OPTIONS", serviceOptions)
                    }
                })

            // A failed dispatch undoes the init bookkeeping, so the client returns to
            // NotInitialized and can init again.
            if (!success) {
                setState(State.NotInitialized)
                pendingCallback = null
                token = null
                cb.onFailure("Failed to start service")
            }
        }
    }

    /**
     * Returns options only for a foreground service that has notification options. For example, a
     * Foreground type with null notificationOptions sends no OPTIONS extra.
     */
    private fun makeServiceOptions(options: MassiveOptions): ServiceOptions? {
        if (options.serviceType == MassiveServiceType.Foreground &&
            options.notificationOptions != null) {
            return ServiceOptions(ForegroundServiceData(options.notificationOptions))
        }
        return null
    }

    /**
     * getInstance calls this for both fresh and reused instances, so each call also refreshes the
     * context and re-queries a running service.
     */
    internal fun recoverState(context: Context): Deferred<MassiveClient> {
        Logger.d(TAG, "Recover client state")
        // Application context can't be null
        val appContext = context.applicationContext!!
        registerReceiversIfNeeded(appContext)
        this.context = WeakReference(appContext)
        // An active deferred means a GET_STATE reply is still pending, so later callers share it.
        // A completed one is replaced so the state is fetched again.
        val deferred = newInstanceDeferred?.takeIf { it.isActive } ?: CompletableDeferred<MassiveClient>()
        newInstanceDeferred = deferred
        
        // A running service may be in any state, so its state is requested and the deferred waits
        // for STATE_RESPONSE. Otherwise the current local state is kept.
        if (ServiceHelper.isServiceRunning(context)) {
            val success = serviceHelper.startService(context, 
                Intent(appContext, MassiveService::class.java).apply {
                    putExtra("COMMAND", "GET_STATE")
                })
            
            if (!success) {
                Logger.w(TAG, "Failed to recover service state")
                // Completes with the state left as it was, so the getInstance caller is not left
                // waiting for a reply that will not come.
                deferred.complete(this)
            }
        } else {
            deferred.complete(this)
        }
        return deferred
    }

    private fun registerReceiversIfNeeded(applicationContext: Context) {
        // Prevents registering the same receiver twice. dispose clears the flag after
        // unregistering.
        if (isReceiverRegistered) {
            return
        }
        
        val intentFilter = IntentFilter()
        for (action in MassiveService.Actions.entries) {
            intentFilter.addAction(action.name)
        }
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            applicationContext.registerReceiver(receiver, intentFilter)
        }
        isReceiverRegistered = true
    }

    /**
     * The field is written at once, but the listener hears of the change later on mainDispatcher.
     * getState can therefore already show a newer value than the one being delivered.
     */
    private fun setState(value: State) {
        _state = value
        listener?.let { l ->
            CoroutineScope(mainDispatcher).launch {
                l.onStateChange(value)
            }
        }
    }

    fun dispose() {
        Logger.d(TAG, "Dispose client")
        // Without a live context, nothing is stopped or unregistered and the state is left
        // unchanged.
        context?.get()?.let { contextTmp ->
            setState(State.NotInitialized)
            contextTmp.stopService(
                Intent(contextTmp.applicationContext, MassiveService::class.java)
            )
            if (isReceiverRegistered) {
                contextTmp.unregisterReceiver(receiver)
            }
            isReceiverRegistered = false
        }
    }

    fun getState(): State = _state

    /**
     * Initialized and Stopped send START and become Started once the intent is dispatched, without
     * waiting for the service. Started returns true without sending again, and earlier states
     * return false.
     */
    fun start(): Boolean {
        Logger.d(TAG, "Start client")
        return when (_state) {
            State.NotInitialized,
            State.Initializing -> false

            State.Initialized,
            State.Stopped -> {
                val contextTmp = context?.get() ?: return false
                val success = serviceHelper.startService(contextTmp,
                    Intent(contextTmp.applicationContext, MassiveService::class.java)
                        .apply { putExtra("COMMAND", "START") }
                )
                if (success) {
                    setState(State.Started)
                } else {
                    Logger.w(TAG, "Failed to start service")
                }
                success
            }

            State.Started -> true
        }
    }

    /**
     * Mirrors start: only Started sends STOP and moves to Stopped on a successful dispatch.
     * Initialized and Stopped already count as stopped and return true.
     */
    fun stop(): Boolean {
        Logger.d(TAG, "Stop client")
        return when (_state) {
            State.NotInitialized,
            State.Initializing -> false

            State.Initialized,
            State.Stopped -> true

            State.Started -> {
                val contextTmp = context?.get() ?: return false
                val success = serviceHelper.startService(contextTmp,
                    Intent(contextTmp.applicationContext, MassiveService::class.java)
                        .apply { putExtra("COMMAND", "STOP") }
                )
                if (success) {
                    setState(State.Stopped)
                } else {
                    Logger.w(TAG, "Failed to start service")
                }
                success
            }
        }
    }

    companion object {
        private const val TAG = "Client"

        /**
         * Assigned only after the first client's recovery completes, inside getInstance.
         */
        @Volatile private var INSTANCE: MassiveClient? = null

        // Dispatchers for listener callbacks and background work
        internal var mainDispatcher: CoroutineDispatcher = Dispatchers.Main
        /**
         * Both dispatchers are internal vars, so code within the module can replace them.
         */
        internal var bgDispatcher: CoroutineDispatcher = Dispatchers.IO

        fun getInstance(context: Context,
                        result: (MassiveClient) -> Unit
        ) {
            // Recovery runs on bgDispatcher because await suspends until the service replies. The
            // client is then handed to result on mainDispatcher.
            CoroutineScope(bgDispatcher).launch {
                val client = INSTANCE?.recoverState(context)?.await() ?:
                             MassiveClient().recoverState(context).await().also { INSTANCE = it }

                withContext(mainDispatcher) {
                    result(client)
                }
            }
        }

        /**
         * Forgets the singleton, so the next getInstance builds and recovers a new client.
         */
        internal fun resetInstance() {
            INSTANCE = null
        }
    }
}
