/*
 * Drives a remote background service over Android Messenger IPC: each public request binds to
 * MassiveRemoteService if needed, sends a ClientMessage code and waits for the matching reply
 * code. Replies arrive on a dedicated HandlerThread, where MessageHandler completes one of five
 * CompletableDeferred fields, one per request kind. The await methods create that deferred before
 * sending and clear it in their finally blocks. Binding goes through ensureServiceBinding, which
 * waits for the REGISTER_RESULT reply set off from onServiceConnected, so a request is only sent
 * after binding succeeds. Most failures come back as Result.failure values, and stop cancels
 * pending waits, then stops and unbinds the service.
 */
package com.talnevex.sdk.service

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.talnevex.sdk.core.State
import com.talnevex.sdk.exceptions.ContextExpiredException
import com.talnevex.sdk.exceptions.MassiveServiceConnectionException
import com.talnevex.sdk.exceptions.MassiveStartCancelledException
import com.talnevex.sdk.exceptions.MassiveStartException
import com.talnevex.sdk.exceptions.MassiveUnknownStateException
import com.talnevex.sdk.utils.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Controller for remote Massive background service
 */
class RemoteServiceController(context: Context) : IServiceController {

    /**
     * Runs on the controller's HandlerThread and routes each reply by its what code to the pending
     * deferred for that request kind. An arg1 of 0 means success and any other value failure, with
     * details in the RESULT entry of the data bundle. The controller is held weakly, so it can be
     * collected while this thread lives; replies that arrive after that are dropped.
     */
    class MessageHandler(
        private val controller: WeakReference<RemoteServiceController>,
        looper: Looper
    ) : Handler(looper) {

        override fun handleMessage(msg: Message) {

            val c = controller.get() ?: return

            when (msg.what)
            {
                // A successful registration completes the connect wait in ensureServiceBinding. A
                // failure cancels it, so that await throws CancellationException and the binding
                // attempt returns false.
                ServiceMessage.REGISTER_RESULT.code() ->
                {
                    if (msg.arg1 == 0) // success
                    {
                        Logger.d(TAG, "Client successfully registered")
                        c.mPendingConnectResult?.complete(Unit)
                    }
                    else
                    {
                        Logger.d(TAG,"Client registration failed")
                        c.mPendingConnectResult?.cancel()
                    }
                }

                ServiceMessage.START_RESULT.code() ->
                {
                    Logger.d(TAG, "Received message from service: ${msg.arg1}")
                    if (msg.arg1 == 0) // success
                    {
                        c.mPendingStartResult?.complete(Result.success(Unit))
                    }
                    else
                    {
                        // The RESULT text is only logged; the waiting caller gets a plain
                        // MassiveStartException without it.
                        val err = msg.data.getString("RESULT") ?: ""
                        Logger.e(TAG, "Failed to start Massive: $err")
                        c.mPendingStartResult?.complete(Result.failure(MassiveStartException()))
                    }
                }

                ServiceMessage.STATE_RESULT.code() ->
                {
                    Logger.d(TAG, "Received message from service: ${msg.arg1}")
                    if (msg.arg1 == 0) // success
                    {
                        // The name may itself be null when RESULT is absent; awaitState treats a
                        // null name like a failed reply and reports an unknown state.
                        c.mPendingStateResult?.complete(msg.data.getString("RESULT"))
                    }
                    else
                    {
                        val err = msg.data.getString("RESULT") ?: ""
                        Logger.e(TAG, "Failed to get Massive state: $err")
                        c.mPendingStateResult?.complete(null)
                    }
                }

                ServiceMessage.USAGE_RESULT.code() ->
                {
                    Logger.d(TAG, "Received usage result from service: ${msg.arg1}")
                    if (msg.arg1 == 0) // success
                    {
                        // Extract the ArrayList<Bundle> from the Message and convert it into a List<Map<String, Long>>
                        val resultList = msg.data.getParcelableArrayList<Bundle>("RESULT")
                        // Each bundle becomes a single-entry map, so bundles with timestamp "a",
                        // usage 5 and timestamp "b", usage 7 give [{a=5}, {b=7}]. A missing
                        // timestamp becomes an empty key and a missing usage reads as 0.
                        val formattedList = resultList?.map { bundle ->
                            val timestamp = bundle.getString("timestamp") ?: ""
                            val usage = bundle.getLong("usage")
                            mapOf(timestamp to usage)
                        } ?: emptyList() // If null, return an empty list to avoid crash.

                        c.mPendingUsageResult?.complete(Result.success(formattedList))
                    }
                    else
                    {
                        val err = msg.data.getString("RESULT") ?: "Unknown error"
                        Logger.e(TAG, "Failed to get usage: $err")
                        c.mPendingUsageResult?.complete(Result.failure(Exception(err)))
                    }
                }

                ServiceMessage.TOTAL_USAGE_RESULT.code() ->
                {
                    Logger.d(TAG, "Received total usage result from service: ${msg.arg1}")
                    if (msg.arg1 == 0) // success
                    {
                        // getLong returns 0 when RESULT is missing, so an absent total reads as a
                        // successful zero.
                        val total = msg.data.getLong("RESULT")

                        c.mPendingTotalUsageResult?.complete(Result.success(total))
                    }
                    else
                    {
                        val err = msg.data.getString("RESULT") ?: "Unknown error"
                        Logger.e(TAG, "Failed to get total usage: $err")
                        c.mPendingTotalUsageResult?.complete(Result.failure(Exception(err)))
                    }
                }

                else ->
                {
                    // Unrecognised codes go to the base Handler, whose default handling does
                    // nothing.
                    super.handleMessage(msg)
                }
            }
        }
    }

    /**
     * Every outgoing message carries this messenger as replyTo, so the service answers into
     * MessageHandler on a thread that is separate from the caller's. One thread is started per
     * controller.
     */
    private val mIncomingMessenger = Messenger(MessageHandler(WeakReference(this), HandlerThread("ServiceController", Thread.MAX_PRIORITY).apply { start() }.looper))

    /**
     * Held weakly so the controller does not keep a Context alive; each public method returns
     * ContextExpiredException once it is gone.
     */
    private val mContext = WeakReference(context)

    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Logger.d(TAG, "Service connected")

            // mService is assigned only after REGISTER_CLIENT has gone out. If that send throws,
            // mService stays null and the binding attempt ends without a usable messenger.
            val mService = Messenger(service)
            if (!sendMessage(mService, ClientMessage.REGISTER_CLIENT))
            {
                Logger.d(TAG, "Failed to send message to server. Probably it is dead.")
                return
            }
            this@RemoteServiceController.mService = mService
        }

        // Only a pending start is cancelled here; other pending waits end through their own
        // timeouts.
        override fun onServiceDisconnected(name: ComponentName?) {
            Logger.d(TAG, "Service disconnected")
            this@RemoteServiceController.mService = null
            mPendingStartResult?.cancel()
        }
    }

    /**
     * Each deferred is created by its await method before the request is sent and reset to null in
     * finally. Because the handler uses ?., a reply that arrives with no wait in progress is
     * ignored.
     */
    private var mPendingConnectResult: CompletableDeferred<Unit>? = null
    private var mPendingStartResult: CompletableDeferred<Result<Unit>>? = null
    private var mPendingStateResult: CompletableDeferred<String?>? = null
    private var mPendingUsageResult: CompletableDeferred<Result<List<Map<String, Long>>>>? = null
    private var mPendingTotalUsageResult: CompletableDeferred<Result<Long>>? = null

    /**
     * Non-null once REGISTER_CLIENT was sent on connection. ensureServiceBinding treats non-null
     * as a ready binding and skips binding entirely.
     */
    private var mService: Messenger? = null

    /**
     * Resolved once at construction; later changes to the manifest value are not seen by this
     * instance.
     */
    private val mBindTimeoutMs = readBindTimeoutMs(context)

    companion object {
        private const val TAG = "SC"
        // awaitStart and awaitState both use this 30 s limit.
        private const val RESULT_START_TIMEOUT_MS = 30_000L
        private const val RESULT_USAGE_TIMEOUT_MS = 30_000L

        // Manifest meta-data key for tuning the bind-side timeout. Value is in
        // milliseconds, clamped to [MIN_BIND_TIMEOUT_MS, MAX_BIND_TIMEOUT_MS].
        const val META_KEY_BIND_TIMEOUT_MS = "com.talnevex.sdk.bind_timeout_ms"

        const val DEFAULT_BIND_TIMEOUT_MS = 5_000L
        const val MIN_BIND_TIMEOUT_MS = 1_000L
        const val MAX_BIND_TIMEOUT_MS = 60_000L

        /**
         * Read the bind timeout from the application manifest, clamped to safe bounds.
         * Falls back to [DEFAULT_BIND_TIMEOUT_MS] when the key is missing or invalid.
         */
        private fun readBindTimeoutMs(context: Context): Long {
            // Any exception from the package lookup is logged and gives the default, so
            // construction never fails on this read.
            return try {
                val appInfo = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
                readBindTimeoutMs(appInfo.metaData)
            } catch (e: Exception) {
                Logger.e(TAG, "Failed to read bind timeout from manifest: ${e.message}")
                DEFAULT_BIND_TIMEOUT_MS
            }
        }

        /**
         * Pure resolver. Takes a [Bundle] of meta-data
         * (or null) and returns a bind timeout in milliseconds.
         */
        internal fun readBindTimeoutMs(metaData: Bundle?): Long {
            // A missing bundle, a missing key and a non-integer value all give -1. Examples:
            // absent or 0 gives 5000, 500 gives 1000, 20000 stays 20000, 120000 gives 60000.
            val raw = metaData?.getInt(META_KEY_BIND_TIMEOUT_MS, -1) ?: -1
            if (raw <= 0) return DEFAULT_BIND_TIMEOUT_MS
            return raw.toLong().coerceIn(MIN_BIND_TIMEOUT_MS, MAX_BIND_TIMEOUT_MS)
        }
    }

    /**
     * Sends START with TOKEN and an optional USERID, then blocks the calling thread with
     * runBlocking for up to 30 s on the reply. On timeout withTimeoutOrNull yields null, and the
     * !! throw is caught by the general catch, which unbinds and returns MassiveStartException. A
     * cancelled wait, from cancelPending or onServiceDisconnected, returns
     * MassiveStartCancelledException.
     */
    private suspend fun awaitStart(apiToken: String, userId: String?, appContext: Context): Result<Unit>
    {
        // Set before the send so that a reply arriving quickly still finds its deferred.
        mPendingStartResult = CompletableDeferred()
        return try
        {
            val args = Bundle()
            args.putString("TOKEN", apiToken)
            if (userId != null) {
                args.putString("USERID", userId)
            }

            // A failed send means the messenger cannot be used, so mService is cleared and the
            // binding dropped; the next request binds again.
            if (!sendMessage(mService, ClientMessage.START, args))
            {
                mPendingStartResult = null
                mService = null
                appContext.unbindService(mServiceConnection)
                Result.failure(MassiveServiceConnectionException())
            }
            else
            {
                runBlocking {
                    withTimeoutOrNull(RESULT_START_TIMEOUT_MS) {
                        mPendingStartResult?.await()
                    }
                }!!
            }
        }
        catch (e: CancellationException)
        {
            Logger.d(TAG, "Massive start canceled", e)
            mService = null
            unbindQuietly(appContext)
            Result.failure(MassiveStartCancelledException())
        }
        catch (e: Exception)
        {
            Logger.d(TAG, "Unknown error while awaiting Massive start: ${e.message}")
            mService = null
            appContext.unbindService(mServiceConnection)
            Result.failure(MassiveStartException())
        }
        finally
        {
            // Clearing in finally covers every exit, so a reply that arrives after a timeout finds
            // no deferred and is ignored.
            mPendingStartResult = null
        }
    }

    /**
     * Asks for the state name and matches it against State constant names. A failed send returns
     * MassiveServiceConnectionException. A failed reply, a timeout, cancellation, any other
     * exception, or a name with no matching constant all leave state null and return
     * MassiveUnknownStateException.
     */
    private suspend fun awaitState(appContext: Context): Result<State>
    {
        var state: State? = null

        var stateName: String? = null
        mPendingStateResult = CompletableDeferred()
        try
        {
            if (!sendMessage(mService, ClientMessage.GET_STATE))
            {
                mPendingStateResult = null
                mService = null
                appContext.unbindService(mServiceConnection)
                return Result.failure(MassiveServiceConnectionException())
            }
            else
            {
                stateName = runBlocking {
                    withTimeoutOrNull(RESULT_START_TIMEOUT_MS) {
                        mPendingStateResult?.await()
                    }
                }
            }
        }
        catch (e: CancellationException)
        {
            // Falls through to the name lookup below with stateName still null.
            Logger.d(TAG, "Massive state canceled", e)
            mService = null
            unbindQuietly(appContext)
        }
        catch (e: Exception)
        {
            Logger.d(TAG, "Unknown error while awaiting state: ${e.message}")
            mService = null
            appContext.unbindService(mServiceConnection)
        }
        finally
        {
            mPendingStateResult = null
        }

        if (stateName != null)
        {
            for (s in State.values())
            {
                // The comparison is exact and case-sensitive, so a name that differs only in case
                // matches nothing.
                if (s.name == stateName)
                {
                    state = s
                    break
                }
            }
        }

        return if (state != null)
        {
            Result.success(state)
        }
        else
        {
            Result.failure(MassiveUnknownStateException())
        }
    }

    /**
     * Same pattern as awaitState with a 30 s limit. A timeout leaves result null and returns the
     * generic failure below. A thrown exception is returned as the failure itself, and a
     * cancellation becomes a "canceled" failure after a quiet unbind.
     */
    private suspend fun awaitTotalUsage(appContext: Context): Result<Long>
    {
        mPendingTotalUsageResult = CompletableDeferred()
        var result: Result<Long>? = null
        try
        {
            if (!sendMessage(mService, ClientMessage.GET_TOTAL_USAGE))
            {
                mPendingTotalUsageResult = null
                appContext.unbindService(mServiceConnection)
                return Result.failure(MassiveServiceConnectionException())
            }
            else
            {
                result = runBlocking {
                    withTimeoutOrNull(RESULT_USAGE_TIMEOUT_MS) {
                        mPendingTotalUsageResult?.await()
                    }
                }
            }
        }
        catch (e: CancellationException)
        {
            Logger.d(TAG, "Get total usage canceled", e)
            unbindQuietly(appContext)
            result = Result.failure(Exception("Get total usage canceled"))
        }
        catch (e: Exception)
        {
            Logger.d(TAG, "Unknown error while awaiting total usage: ${e.message}")
            appContext.unbindService(mServiceConnection)
            result = Result.failure(e)
        }
        finally
        {
            mPendingTotalUsageResult = null
        }
        return result ?: Result.failure(Exception("Failed to get total usage"))
    }

    /**
     * Mirrors awaitTotalUsage for the per-entry usage list, with the same 30 s limit and the same
     * three failure outcomes.
     */
    private suspend fun awaitUsage(appContext: Context): Result<List<Map<String, Long>>>
    {
        mPendingUsageResult = CompletableDeferred()
        var result: Result<List<Map<String, Long>>>? = null
        try
        {
            if (!sendMessage(mService, ClientMessage.GET_USAGE))
            {
                mPendingUsageResult = null
                appContext.unbindService(mServiceConnection)
                return Result.failure(MassiveServiceConnectionException())
            }
            else
            {
                result = runBlocking {
                    withTimeoutOrNull(RESULT_USAGE_TIMEOUT_MS) {
                        mPendingUsageResult?.await()
                    }
                }
            }
        }
        catch (e: CancellationException)
        {
            Logger.d(TAG, "Get usage canceled", e)
            unbindQuietly(appContext)
            result = Result.failure(Exception("Get usage canceled"))
        }
        catch (e: Exception)
        {
            Logger.d(TAG, "Unknown error while awaiting usage: ${e.message}")
            appContext.unbindService(mServiceConnection)
            result = Result.failure(e)
        }
        finally
        {
            mPendingUsageResult = null
        }
        // Null here means the 30 s limit passed with no reply.
        return result ?: Result.failure(Exception("Failed to get usage"))
    }

    /**
     * Returns true at once when a binding exists. Otherwise it binds and waits for up to
     * mBindTimeoutMs, and the service connection callback is what sets mService.
     */
    private suspend fun ensureServiceBinding(appContext: Context): Boolean
    {
        // If we already have a service binding, consider the service ready
        if (mService != null)
        {
            Logger.d(TAG, "Service binding already exists")
            return true
        }
        // Otherwise, try to establish a binding and wait for the client registration
        mPendingConnectResult = CompletableDeferred()
        Logger.d(TAG, "Ensure service binding")
        try
        {
            // Exceptions from bindService, such as SecurityException, become false so they share
            // the failure path below.
            val bindResult = try
            {
                val intent = Intent(appContext, MassiveRemoteService::class.java)
                appContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)
            }
            catch (e: Exception)
            {
                Logger.e(TAG, "Failed to bind to the service: ${e.message}")
                false
            }
            if (!bindResult)
            {
                mPendingConnectResult = null
                // If this unbind throws, the general catch below handles it and the method still
                // returns false.
                appContext.unbindService(mServiceConnection)
                return false
            }

            // Suspends without blocking a thread until MessageHandler completes or cancels the
            // connect deferred, or until mBindTimeoutMs passes. The outcome is read from mService
            // afterwards, not from the await's value.
            withTimeoutOrNull(mBindTimeoutMs) {
                mPendingConnectResult?.await()
            }
        }
        catch (e: CancellationException)
        {
            Logger.w(TAG, "Service binding canceled")
            mService = null
            unbindQuietly(appContext)
            return false
        }
        catch (e: Exception)
        {
            Logger.e(TAG, "Unknown error while awaiting connection: ${e.message}")
            mService = null
            appContext.unbindService(mServiceConnection)
            return false
        }
        finally
        {
            mPendingConnectResult = null
        }
        // mService is set in onServiceConnected right after REGISTER_CLIENT is sent. So this
        // branch can be taken even when the registration reply did not arrive within the timeout.
        return if (mService != null)
        {
            true
        }
        else
        {
            // Registration did not complete within mBindTimeoutMs; release the pending bind.
            Logger.e(TAG, "Failed to make service binding (bind timeout; registration did not complete in time)")
            appContext.unbindService(mServiceConnection)
            false
        }
    }

    /**
     * Used on cancellation paths so that an unbind exception, such as one for a connection that is
     * not registered, is logged instead of thrown.
     */
    private fun unbindQuietly(appContext: Context)
    {
        try
        {
            appContext.unbindService(mServiceConnection)
        }
        catch (e: Exception)
        {
            Logger.d(TAG, "Failed to unbind service: ${e.message}")
        }
    }

    /**
     * Builds a message with the client code, optional payload, a SENDER_ID entry and replyTo set
     * to mIncomingMessenger. It returns false only when building or sending throws, for example
     * RemoteException from a dead service. A null messenger sends nothing and still returns true,
     * so the caller's wait then runs to its timeout.
     */
    private fun sendMessage(messenger: Messenger?, message: ClientMessage, data: Bundle? = null): Boolean
    {
        try
        {
            val msg = Message.obtain(null, message.code())
            if (data != null)
            {
                // The caller's Bundle is used directly, so SENDER_ID is added to it as well.
                msg.data = data
            }
            // getData creates an empty Bundle when none was set, so this also works for messages
            // without a payload.
            msg.data.putString("SENDER_ID", "msv.controller")
            msg.replyTo = mIncomingMessenger

            if (messenger != null)
            {
                messenger.send(msg)
            }
        }
        catch (e: Exception)
        {
            Logger.d(TAG, "Failed to send message", e)
            return false
        }

        return true
    }

    /**
     * This and the next two helpers each wrap one Context call, so exceptions Android throws, such
     * as IllegalStateException for a disallowed background start, become Result failures.
     */
    private fun startBackgroundServiceWithResult(
        context: Context,
        intent: Intent
    ): Result<Unit> = try {
        context.startService(intent)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    private fun startForegroundServiceWithResult(
        context: Context,
        intent: Intent
    ): Result<Unit> = try {
        // From API 26 on, starting a service meant to run in the foreground goes through
        // startForegroundService; older versions only have startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    private fun stopServiceWithResult(
        context: Context,
        intent: Intent
    ): Result<Unit> = try {
        context.stopService(intent)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Cancelling makes each waiting await throw CancellationException, which the await methods
     * turn into their cancelled results after a quiet unbind. Null fields are skipped.
     */
    override fun cancelPending()
    {
        mPendingConnectResult?.cancel()
        mPendingStateResult?.cancel()
        mPendingStartResult?.cancel()
        mPendingUsageResult?.cancel()
        mPendingTotalUsageResult?.cancel()
    }

    /**
     * Each public request resolves the weak context, binds if needed, and only then sends. A
     * failed binding returns MassiveServiceConnectionException without sending anything.
     */
    override suspend fun getState(): Result<State> {
        val appContext = mContext.get() ?: return Result.failure(ContextExpiredException())

        return if (ensureServiceBinding(appContext))
        {
            awaitState(appContext)
        }
        else
        {
            Result.failure(MassiveServiceConnectionException())
        }
    }

    override suspend fun getTotalUsage(): Result<Long> {
        val appContext = mContext.get() ?: return Result.failure(ContextExpiredException())

        return if (ensureServiceBinding(appContext))
        {
            awaitTotalUsage(appContext)
        }
        else
        {
            Result.failure(MassiveServiceConnectionException())
        }
    }

    override suspend fun getUsage(): Result<List<Map<String, Long>>> {
        val appContext = mContext.get() ?: return Result.failure(ContextExpiredException())

        return if (ensureServiceBinding(appContext))
        {
            awaitUsage(appContext)
        }
        else
        {
            Result.failure(MassiveServiceConnectionException())
        }
    }

    override fun isRunning() : Result<Boolean> {
        val appContext = mContext.get() ?: return Result.failure(ContextExpiredException())
        val manager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches on the service class name; Integer.MAX_VALUE sets no limit on how many running
        // services are listed.
        val isRunning = manager.getRunningServices(Integer.MAX_VALUE).any {
            it.service.className == MassiveRemoteService::class.java.name
        }
        return Result.success(isRunning)
    }

    /**
     * Binding alone does not keep a service alive after it is unbound. This sends a START command
     * through a started-service intent so the service keeps running on its own. With
     * ForegroundServiceData the start goes through the foreground path; otherwise a plain
     * startService is used.
     */
    override fun makeBoundServiceStarted(data: ForegroundServiceData?): Result<Unit> {
        val appContext = mContext.get() ?: return Result.failure(ContextExpiredException())

        if (data != null)
        {
            val intent = Intent(appContext, MassiveRemoteService::class.java)
            intent.putExtra("COMMAND", "START")
            intent.putExtra("FG_DATA", data)
            return startForegroundServiceWithResult(appContext, intent).onFailure {
                Logger.w(TAG, "Failed to make service foreground: ${it.message}")
            }
        }
        else
        {
            val intent = Intent(appContext, MassiveRemoteService::class.java)
            intent.putExtra("COMMAND", "START")
            return startBackgroundServiceWithResult(appContext, intent).onFailure {
                Logger.w(TAG, "Failed to make service started: ${it.message}")
            }
        }
    }

    override suspend fun start(apiToken: String, userId: String?): Result<Unit>
    {
        val appContext = mContext.get() ?: return Result.failure(ContextExpiredException())

        return if (ensureServiceBinding(appContext))
        {
            // awaitStart blocks the calling thread for up to 30 s, on top of the bind wait of up
            // to mBindTimeoutMs.
            awaitStart(apiToken, userId, appContext)
        }
        else
        {
            Result.failure(MassiveServiceConnectionException())
        }
    }

    override fun stop() : Result<Unit> {
        // Pending waits are cancelled first, so their callers return cancelled results instead of
        // waiting out their timeouts.
        cancelPending()
        val appContext = mContext.get() ?: return Result.failure(ContextExpiredException())
        // STOP is sent before stopService and the unbind so that a live binding can still carry
        // it; its send result is not checked.
        sendMessage(mService, ClientMessage.STOP)
        stopServiceWithResult(appContext, Intent(appContext, MassiveRemoteService::class.java)).onFailure {
            Logger.d(TAG, "Failed to stop the service: $it")
        }
        try {
            appContext.unbindService(mServiceConnection)
        } catch (ex: Exception)
        {
            Logger.d(TAG, "Failed to unbind service: ${ex.message}")
        }
        mService = null
        // Every step's failure is logged or ignored, so success is returned whenever the context
        // is still available.
        return Result.success(Unit)
    }
}
