/*
 * Wraps a Retrofit API interface, a client session and a database, and starts network work on its
 * own coroutine scope. Each launch method starts a coroutine on that scope and passes the
 * repository itself to a helper object, such as ResponseFetcher, CloudLoginPostFlow or
 * RepoStreamJob. The helper makes the call and reports through the SdkCallback it was given. The
 * companion functions build flows whose upstream runs on Dispatchers.IO, route failures through
 * catch, and collect the values into callback-bound collectors.
 */
package app.remote

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiInterface

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

import callback.SdkCallback

import okhttp3.MultipartBody
import okhttp3.RequestBody

import app.config.ClientSession
import app.config.PSConfigurations

class ApiRepository(
    val psApiInterface: PSApiInterface,
    val psData: ClientSession,
    val psDatabase: PSDatabase
) {

    /**
     * SupervisorJob keeps one failing request from cancelling the scope or its sibling requests,
     * and Dispatchers.IO suits the blocking Retrofit calls made inside.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal var job: Job? = null
    private val logTag = "SDK:ApiRepository"
    val apiInterface get() = psApiInterface
    val database get() = psDatabase
    val logTagOf get() = logTag

    /**
     * Limits the ResponseFetcher work to 10,000 ms. The TimeoutCancellationException branch must
     * come before the Exception branch, because it is itself an Exception subclass and would
     * otherwise be caught there. When notifyErrors is false, both kinds of failure are swallowed
     * silently.
     */
    suspend fun runWithTimeout(repoStreamHandler: DnsInfoModel, notifyErrors: Boolean, callback: SdkCallback) {
        try {
            withTimeout(10000L) {
                ResponseFetcher(callback, repoStreamHandler, notifyErrors)
            }
        } catch (e: TimeoutCancellationException) {
            // Errors are only reported back on the main thread when requested
            if (notifyErrors)
                launchOnMain(TimeoutErrorSender(callback, e, null))
        } catch (e: Exception) {
            if (notifyErrors)
                launchOnMain(ErrorMessageLambda(callback, e, null))
        }
    }

    /**
     * Returns at once; the result arrives later through the callback, from the coroutine started
     * on scope.
     */
    fun launchGet(i: Int, getUrl: String, callback: SdkCallback) {
        scope.launch {
            ConflatedFetchLambda(callback, this@ApiRepository, getUrl)()
        }
    }

    /**
     * Checks loginType, username, password and baseUrl in that order. The first null sends a
     * single IllegalStateException and leaves run, so LoginTypeDispatcher runs only when all four
     * are present.
     */
    fun checkCredentials(psConfig: PSConfigurations, callback: SdkCallback) {
        psConfig.run {
            val loginType: PSLoginType = loginType ?: return@run callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            val username: String = username ?: return@run callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            val password: String = password ?: return@run callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            val baseUrl: String = baseUrl ?: return@run callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            LoginTypeDispatcher(this@ApiRepository, callback).invoke(loginType, baseUrl, username, password)
        }
    }

    fun launchRequest(callback: SdkCallback, url: String) {
        scope.launch {
            ResultFlowJob(callback, this@ApiRepository, url)()
        }
    }

    fun launchUrlCall(callback: SdkCallback, url: String) {
        scope.launch {
            PlaylistFetchLambda(callback, this@ApiRepository, url)()
        }
    }

    /**
     * CloudLoginPostFlow gets the launched coroutine's scope, so any work it starts stays a child
     * of the repository scope.
     */
    fun launchPost(postUrl: String, postBody: RequestBody, s: String?, callback: SdkCallback) {
        scope.launch {
            CloudLoginPostFlow(
                this@ApiRepository,
                postUrl,
                postBody,
                s, callback
            ).run(this)
        }
    }

    /** Posts a panel login form; on failure the GET form of the same login ([s]) is tried. */
    fun loginWithCredentials(postUrl: String, postBody: MultipartBody, s: String?, callback: SdkCallback) =
        launchPost(postUrl, postBody, s, callback)

    /** TMDB search (movie or series) by the URL given. */
    @Suppress("UNCHECKED_CAST")
    fun searchStreamType(url: String) =
        flow { emit(psApiInterface.searchTmdbInfoApiCall(url).execute() as retrofit2.Response<Any?>) }

    /** Details (movie, series, catch-up) by a POST form, with the GET form of the same request ([s]) as fallback. */
    fun requestStream(postUrl: String, postBody: MultipartBody, s: String?, callback: SdkCallback) =
        launchPost(postUrl, postBody, s, callback)

    /** A GET whose answer text goes to the callback (as [launchGet]). */
    fun request(i: Int, getUrl: String, callback: SdkCallback) = launchGet(i, getUrl, callback)

    /**
     * Device code and MAC address are sent as separate request bodies to postUrl on the repository
     * scope.
     */
    fun launchCheckDeviceCode(
        postUrl: String,
        deviceCode: RequestBody,
        macAddress: RequestBody,
        callback: SdkCallback,
    ) {
        scope.launch {
            RequestBodyUploadJob(
                this@ApiRepository,
                postUrl,
                deviceCode,
                macAddress,
                callback
            ).run(this)
        }
    }


    fun launchCommonGet(callback: SdkCallback, url: String) {
        scope.launch {
            RepoStreamJob(this@ApiRepository, url, callback).run(this)
        }
    }

    companion object {
        /**
         * Gives code holding a repository instance access to its private log tag.
         */
        fun logTagOf(repository: ApiRepository) = repository.logTag

        /**
         * CommonGetFlow emits into the flow builder, and any exception it throws is passed to
         * MainErrorHandler. Each emitted value goes to MainThreadCollector for the callback.
         */
        suspend fun fetchWithCallback(callback: SdkCallback, repository: ApiRepository, url: String) {
            flow { CommonGetFlow(repository, url)(this) }
                .flowOn(Dispatchers.IO)
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    MainErrorHandler(callback)(this, e)
                }
                .collect(MainThreadCollector(callback))
        }

        /**
         * Same pipeline as fetchWithCallback, but errors are posted to the main thread through
         * ErrorReportSuspend2 and values go to FileDownloadCollector.
         */
        suspend fun fetchAndNotify(callback: SdkCallback, clientScope: ApiRepository, url: String) {
            flow { CommonGetFlow(clientScope, url)(this) }
                .flowOn(Dispatchers.IO)
                .flowOn(Dispatchers.IO)
                .catch { e -> launchOnMain(ErrorReportSuspend2(callback, e, null)) }
                .collect(FileDownloadCollector(callback))
        }
    }
}
