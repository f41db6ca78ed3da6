/*
 * Re-authenticates the connection already stored in TokenStore. AuthBuilder collects listeners and
 * optional overrides, and execute copies them into a fresh PSAuthRequest before calling init. init
 * merges those overrides over the stored connection into a PSConfigurations and branches on the
 * connection type. PORTAL and ONESTREAM check credentials and hand the results to PlaylistManager
 * with AuthResultHandler. PLAYLIST uses LoginClient for code login and a plain GET on the base URL
 * otherwise. Failures reach the error listener through ErrorDispatcher.reportError with a numeric
 * code.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkexception.AccountExpiredException
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdkrequest.builders.PSAuthRequestBuilder
import app.config.PSConfigurations
import app.convert.LoginClient
import java.io.InputStream
import org.koin.core.component.KoinComponent
import app.playlist.PlaylistManager
import app.remote.ApiRepository
import store.TokenStore
import com.dorvobex.purplesdk.sdknums.PSErrorCode
import com.dorvobex.purplesdk.sdknums.PSSuccessCode

class PSAuthRequest : KoinComponent {

    private val TAG = "PSAuthRequest"

    /**
     * Resolved by AuthApiProvider on first access; init touches it only for PORTAL, ONESTREAM and
     * non-code PLAYLIST logins.
     */
    val psApiRepository: ApiRepository by lazy {
        AuthApiProvider(this).invoke() as ApiRepository
    }

    /**
     * Resolved lazily by AuthDataProvider and passed to PlaylistManager.dispatchRequest by both
     * the credential-check callback and ResultCallback.
     */
    internal val psAuthData: PlaylistManager by lazy {
        AuthDataProvider(this).invoke() as PlaylistManager
    }

    /**
     * Both listeners are nullable; every report is skipped when its listener is unset, so a
     * request without an error listener fails silently.
     */
    @JvmField @JvmSuppressWildcards var hSuccessListener: ((Int) -> Unit)? = null
    @JvmField @JvmSuppressWildcards var hErrorListener: ((PSError) -> Unit)? = null
    /**
     * Builder overrides; null means init falls back to the stored connection's domain URL,
     * username or password.
     */
    private var hBaseUrl: String? = null
    private var hUsername: String? = null
    private var hPassword: String? = null
    /**
     * Set from the builder; -1 means psConfig takes dnsId from the stored connection.
     */
    private var hDnsId: Int = -1

    /**
     * Copied unchanged into psConfig.isUpdateConnection; defaults to false.
     */
    private var hIsUpdateConnection: Boolean = false

    /**
     * Reads every override and listener directly, so it must run only after execute has copied the
     * builder state in.
     */
    private fun init() {

        // Without a stored connection there is nothing to re-authenticate, so the error listener
        // gets code 4 with no throwable and nothing else runs.
        if (!TokenStore.hasConnectionInfo()) {
            hErrorListener?.let { ErrorDispatcher.reportError(null, 4, it) }
            return
        }

        val existingConnection = TokenStore.getConnectionInfo()

        // Example: with only setUrl called, baseUrl is that URL while username and password come
        // from the stored connection, and dnsId stays the stored one unless the builder supplied a
        // value other than -1.
        val psConfig = PSConfigurations().apply {
            this.playlistName = existingConnection.playlistName
            this.connectionType = existingConnection.type
            this.baseUrl = hBaseUrl ?: existingConnection.domainUrl
            this.username = hUsername ?: existingConnection.username
            this.password = hPassword ?: existingConnection.password
            this.loginType = existingConnection.loginType
            this.playlistType = existingConnection.playlistType
            this.loginCode = existingConnection.loginCode
            this.playlistId = existingConnection.playlistId
            this.isUpdateConnection = hIsUpdateConnection
            this.dnsId = if (hDnsId != -1) hDnsId else existingConnection.dnsId
        }

        // Connection types other than PORTAL, ONESTREAM and PLAYLIST report code 5 and make no
        // request.
        when (psConfig.connectionType) {
            PSConnectionType.PORTAL, PSConnectionType.ONESTREAM -> {
                psApiRepository.checkCredentials(psConfig, object : SdkCallback {
                    override fun onSdkResponse(results: Any?) {
                        // The playlist type is forced from the connection type before dispatch,
                        // overriding the stored value: PORTAL becomes XSTREAM and ONESTREAM stays
                        // ONESTREAM.
                        if (psConfig.connectionType == PSConnectionType.PORTAL) psConfig.playlistType =
                            PSPlaylistType.XSTREAM
                        else if (psConfig.connectionType == PSConnectionType.ONESTREAM) psConfig.playlistType =
                            PSPlaylistType.ONESTREAM

                        // The success listener is not called here; results and psConfig go to
                        // PlaylistManager together with an AuthResultHandler that holds this
                        // request.
                        PlaylistManager.dispatchRequest(
                            psAuthData,
                            results,
                            psConfig,
                            AuthResultHandler(this@PSAuthRequest)
                        )
                    }

                    override fun onSdkError(t: Throwable) {
                        // Expired accounts get ERROR_CONNECTION_EXPIRED; every other failure is
                        // reported as code 1.
                        if (t is AccountExpiredException)
                            hErrorListener?.let { ErrorDispatcher.reportError(t, PSErrorCode.ERROR_CONNECTION_EXPIRED, it) }
                        else hErrorListener?.let { ErrorDispatcher.reportError(t, 1, it) }
                    }

                    // Writes onto the same psConfig object that onSdkResponse later passes to
                    // dispatchRequest.
                    override fun onSdkToken(token: String) {
                        psConfig.token = token
                    }

                })
            }

            PSConnectionType.PLAYLIST -> {
                when (psConfig.loginType) {
                    PSLoginType.CODELOGIN -> {
                        // A null result from runWithCredentials sends ERROR_INSUFFICIENT_DATA
                        // straight to the error listener, bypassing ErrorDispatcher; a non-null
                        // result skips that report.
                        LoginClient.runWithCredentials(
                            psConfig.baseUrl,
                            psConfig.loginCode,
                            AuthCodeSubmitter(this, psConfig)
                        )
                            ?: hErrorListener?.invoke(
                                PSError(
                                    IllegalStateException("Do not forget to pass required credential"),
                                    PSErrorCode.ERROR_INSUFFICIENT_DATA
                                )
                            )
                    }

                    else -> {
                        // Any stream response counts as success: the body is never read and only
                        // SUCCESS_AUTH is sent. A null baseUrl is passed as an empty string.
                        psApiRepository.launchCommonGet(object : SdkCallback {
                            override fun onSdkResponseInInputStream(inputStream: InputStream) {
                                hSuccessListener?.invoke(PSSuccessCode.SUCCESS_AUTH)
                            }


                            override fun onSdkError(t: Throwable) {
                                hErrorListener?.let { ErrorDispatcher.reportError(t, 1, it) }
                            }

                        }, psConfig.baseUrl ?: "")
                    }
                }
            }

            else -> hErrorListener?.let { ErrorDispatcher.reportError(null, 5, it) }
        }
    }

    /**
     * Routes a successful response into PlaylistManager with AuthResultHandler2 and reports any
     * failure as code 1. It keeps the request so it can reach psAuthData and the error listener.
     */
    internal class ResultCallback(
        private val request: PSAuthRequest, private val builder: PSConfigurations
    ) : SdkCallback {

        override fun onSdkError(t: Throwable) {
            request.hErrorListener?.let { ErrorDispatcher.reportError(t, 1, it) }
        }

        override fun onSdkResponse(results: Any?) {
            PlaylistManager.dispatchRequest(
                request.psAuthData, results, builder, AuthResultHandler2(request)
            )
        }

    }

    /**
     * Chained setters only store values; nothing is sent until execute.
     */
    class AuthBuilder : PSAuthRequestBuilder {

        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hBaseUrl: String? = null
        private var hUsername: String? = null
        private var hPassword: String? = null
        private var hIsUpdateConnection: Boolean = false
        private var hSuccessListener: ((Int) -> Unit)? = null

        /**
         * Defaults to -1, and execute maps null to -1 as well; init treats -1 as "use the stored
         * dnsId".
         */
        private var dnsId: Int? = -1

        fun dnsId(dnsId: Int): AuthBuilder {
            this.dnsId = dnsId
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): AuthBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onError(listener: (PSError) -> Unit): AuthBuilder {
            hErrorListener = listener
            return this
        }

        fun updateConnection(isUpdate: Boolean): AuthBuilder {
            hIsUpdateConnection = isUpdate
            return this
        }

        fun setUsername(username: String): AuthBuilder {
            hUsername = username
            return this
        }

        fun setPassword(password: String): AuthBuilder {
            hPassword = password
            return this
        }

        fun setUrl(baseUrl: String): AuthBuilder {
            hBaseUrl = baseUrl
            return this
        }

        /**
         * Each call builds a new PSAuthRequest and copies the current values, so setters called
         * afterwards do not affect a request already started.
         */
        fun execute() {
            val audRequest = PSAuthRequest()
            audRequest.hSuccessListener = hSuccessListener
            audRequest.hErrorListener = hErrorListener
            audRequest.hBaseUrl = hBaseUrl
            audRequest.hUsername = hUsername
            audRequest.hPassword = hPassword
            audRequest.hIsUpdateConnection = hIsUpdateConnection
            audRequest.hDnsId = dnsId ?: -1

            // Called last because init reads every copied field at once.
            audRequest.init()
        }
    }
}
