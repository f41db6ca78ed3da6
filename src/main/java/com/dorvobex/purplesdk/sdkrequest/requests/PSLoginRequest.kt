/*
 * Turns a login request, collected by one of the nested builder classes, into network calls and
 * reports the result through listener lambdas. Each builder's execute creates a new
 * PSLoginRequest, copies its listeners onto it, and calls the private init. init branches on the
 * login type and hands credentials to LoginClient, PlaylistManager or ApiRepository, together with
 * a handler object that holds a reference back to this request. The public methods are later steps
 * that run against the same instance: device activation, MAC-key verification, playlist fetching,
 * DNS code calls, cloud playlist sync and DNS storage. The callers only get results through
 * hSuccessListener, hErrorListener and, for device activation, hSideResponseListener.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import callback.SdkCallback
import callback.SdkCallback2
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkexts.addPlaylistsUrl
import com.dorvobex.purplesdk.sdkexts.isCodeFormBody
import com.dorvobex.purplesdk.sdkmodels.DnsModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkrequest.PSRequestType
import com.dorvobex.purplesdk.sdkrequest.builders.PSLoginRequestBuilder
import app.config.ClientSession
import app.config.LoginAnalytics
import app.config.PSConfigurations
import app.convert.LoginClient
import app.convert.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.playlist.ChannelListLoader
import app.playlist.LoginAction
import app.playlist.PlaylistManager
import app.playlist.QrCodeResponseJob
import app.remote.ApiRepository
import app.remote.DnsInfoModel
import app.remote.SdkClient
import java.io.InputStream
import com.dorvobex.purplesdk.sdknums.PSErrorCode

/**
 * One instance serves one login attempt. Listeners and the shared coroutine scope live on the
 * instance, so handlers created in init report back through the same listeners the builder
 * installed.
 */
class PSLoginRequest : KoinComponent {

    internal val TAG = "PSLoginRequest"
    /**
     * Resolved from Koin only on first access, so building a request costs nothing until a branch
     * actually touches the database. If no definition is registered, Koin's get throws at that
     * first access.
     */
    internal val psDatabase: PSDatabase by lazy { get<PSDatabase>() }
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope
     * itself. Dispatchers.IO keeps database and disk work off the caller's thread. Every
     * dbScope.launch in this class uses this same scope.
     */
    internal val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * These repositories, the playlist manager, the session and the analytics tracker are also
     * lazy Koin lookups. Builders such as CodeLoginBuilder read psData before init runs, which
     * forces the session to resolve at that point.
     */
    val psApiRepository: ApiRepository by lazy { get<ApiRepository>() }
    private val psCloudPlaylistApiRepository: SdkClient by lazy { get<SdkClient>() }
    val psAuthData: PlaylistManager by lazy { get<PlaylistManager>() }
    val psData: ClientSession by lazy { get<ClientSession>() }
    val psCountlyEvent: LoginAnalytics by lazy { get<LoginAnalytics>() }

    /**
     * Receives every failure in this class as a PSError. The shown code uses the error codes 1, 2,
     * 6, -1 and ERROR_INSUFFICIENT_DATA. Nothing happens if it is left null.
     */
    @JvmField @JvmSuppressWildcards var hErrorListener: ((error: PSError) -> Unit)? = null
    /**
     * Receives an integer status on success. Besides successListenerCall, addCloudSyncUserPlaylist
     * invokes it directly with 1 or 2.
     */
    @JvmField @JvmSuppressWildcards var hSuccessListener: ((status: Int) -> Unit)? = null
    /**
     * Among the builders, only ActivateDeviceLoginBuilder assigns this listener.
     */
    internal var hSideResponseListener: ((any: Any) -> Unit)? = null

    /**
     * Dispatches on loginType and starts that type's first network step. Most branches pass a
     * handler constructed with (this, configuration) to the call, so later steps can reach this
     * request's listeners and methods. When a LoginClient call returns null, the branch reports
     * missing credentials instead.
     */
    private fun init(hPSConfigurations: PSConfigurations) {
        // A null loginType, or any type not listed, falls through to else and yields PSError(null,
        // -1). For example, XstreamLoginBuilder's no-argument constructor never sets a type and
        // lands there.
        when (hPSConfigurations.loginType) {
            PSLoginType.XSTREAM, PSLoginType.ONESTREAM -> {
                // XSTREAM and ONESTREAM share one path: the playlist manager fetches by playlist
                // name and reports to VpnStatusHandler. This branch has no null check of its own.
                psAuthData.fetchWithCallback(
                    hPSConfigurations.playlistName,
                    VpnStatusHandler(this, hPSConfigurations)
                )
            }

            PSLoginType.M3U -> {
                // M3U passes the base URL and playlist name. If LoginClient.login returns null,
                // the run block below reports ERROR_INSUFFICIENT_DATA.
                LoginClient.login(
                    hPSConfigurations.baseUrl,
                    hPSConfigurations.playlistName,
                    PlaylistRequestLambda(this, hPSConfigurations)
                ) ?: run {
                    // Reached only when the login call above evaluates to null.
                    hErrorListener?.invoke(
                        PSError(IllegalStateException("Do not forget to pass required credential"), PSErrorCode.ERROR_INSUFFICIENT_DATA)
                    )
                }

            }

            PSLoginType.MAC_KEY -> {
                // MAC_KEY passes the MAC key and app name, with PSLoginMacKeyHandler as the
                // continuation.
                LoginClient.login(
                    hPSConfigurations.macKey,
                    hPSConfigurations.appName,
                    PSLoginMacKeyHandler(this, hPSConfigurations)
                ) ?: run {
                    hErrorListener?.invoke(
                        PSError(IllegalStateException("Do not forget to pass required credential"), PSErrorCode.ERROR_INSUFFICIENT_DATA)
                    )
                }
            }

            PSLoginType.ACTIVATE_DEVICE -> {
                // ACTIVATE_DEVICE passes the device code, kept in loginCode, and the app name.
                // Unlike most sibling branches, its fallback error uses the raw code 6.
                LoginClient.login(
                    hPSConfigurations.loginCode,
                    hPSConfigurations.appName,
                    IpCheckRequester(this, hPSConfigurations)
                ) ?: run {
                    hErrorListener?.invoke(
                        PSError(IllegalStateException("Do not forget to pass required credential"), 6)
                    )
                }
            }

            PSLoginType.DNS_LOGIN -> {
                // DNS_LOGIN goes through loginWithParams with three values: username, password and
                // reseller code.
                LoginClient.loginWithParams(
                    hPSConfigurations.username,
                    hPSConfigurations.password,
                    hPSConfigurations.reSellerCode,
                    DnsLoginLambda(this, hPSConfigurations)
                ) ?: run {
                    hErrorListener?.invoke(
                        PSError(IllegalStateException("Do not forget to pass required credential"), PSErrorCode.ERROR_INSUFFICIENT_DATA)
                    )
                }
            }

            PSLoginType.QR_CODE -> {
                // QR_CODE pairs the base URL with the scanned code. QrCodeLoginBuilder sets that
                // base URL to onlineLogin for this type.
                LoginClient.login(
                    hPSConfigurations.baseUrl,
                    hPSConfigurations.loginCode,
                    QrCodeUploader(this, hPSConfigurations)
                ) ?: run {
                    hErrorListener?.invoke(
                        PSError(IllegalStateException("Do not forget to pass required credential"), PSErrorCode.ERROR_INSUFFICIENT_DATA)
                    )
                }
            }

            PSLoginType.LOGIN_WITH_CODE -> {
                // LOGIN_WITH_CODE needs a non-null loginCode. Without one, the outer run block
                // reports error 6 and no request is made.
                hPSConfigurations.loginCode?.let { loginCode ->
                    psApiRepository.launchUrlCall(
                        object : SdkCallback {
                            override fun onSdkResponse(any: Any?) {
                                // Only a String body goes on to parsing. Any other type, including
                                // null, becomes error 2.
                                if (any is String) {
                                    // LoginAction runs as a coroutine in the playlist manager's
                                    // scope. It receives the raw response, the configuration and
                                    // LoginStepHandler for completion, so this request object is
                                    // not the one parsing the body.
                                    psAuthData.scope.launch(
                                        block = LoginAction(
                                            response = any,
                                            playlistBuilder = hPSConfigurations,
                                            playListManager = psAuthData,
                                            completion = LoginStepHandler(
                                                this@PSLoginRequest,
                                                hPSConfigurations
                                            )
                                        )
                                    )
                                } else {
                                    hErrorListener?.invoke(PSError(null, 2))
                                }
                            }

                            override fun onSdkError(throwable: Throwable) {
                                // A transport failure keeps its throwable and is reported with
                                // code 1.
                                hErrorListener?.invoke(PSError(throwable, 1))
                            }

                            // The callback interface requires these overrides. This call path
                            // ignores these callbacks.
                            override fun onSdkVpnResponse(data: VpnModel) {}
                            override fun onSdkResponseWithDns(
                                response: Any?,
                                dnsInfoModel: DnsInfoModel
                            ) {
                            }

                            override fun onSdkToken(token: String) {}
                            override fun onSdkResponseInInputStream(inputStream: InputStream) {}
                            override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
                        },
                        psData.config.app_api_endpoint + loginCode
                    )
                } ?: run {
                    hErrorListener?.invoke(
                        PSError(IllegalStateException("Do not forget to pass required credential"), 6)
                    )
                }
            }

            PSLoginType.CODELOGIN -> {
                // CODELOGIN uses the same LoginClient.login argument shape as QR_CODE, but
                // completes through QrCodeSubmitter instead of QrCodeUploader.
                LoginClient.login(
                    hPSConfigurations.baseUrl,
                    hPSConfigurations.loginCode,
                    QrCodeSubmitter(this, hPSConfigurations)
                ) ?: run {
                    hErrorListener?.invoke(
                        PSError(IllegalStateException("Do not forget to pass required credential"), PSErrorCode.ERROR_INSUFFICIENT_DATA)
                    )
                }
            }

            PSLoginType.QR_CODE_REGISTER -> {
                // QR_CODE_REGISTER needs a base URL. It posts the body from isCodeFormBody() with
                // a null third argument, without going through LoginClient.
                hPSConfigurations.baseUrl?.let { baseUrl ->
                    psApiRepository.launchPost(
                        baseUrl,
                        isCodeFormBody(),
                        null,
                        object : SdkCallback {
                            override fun onSdkResponse(any: Any?) {
                                // The response is forwarded without any type check.
                                // QrCodeResponseJob receives whatever arrived, possibly null, and
                                // reports through ProvisionCallback.
                                psAuthData.scope.launch(
                                    block = QrCodeResponseJob(
                                        any,
                                        psAuthData,
                                        ProvisionCallback(this@PSLoginRequest, hPSConfigurations)
                                    )
                                )
                            }

                            override fun onSdkError(throwable: Throwable) {
                                hErrorListener?.invoke(PSError(throwable, 1))
                            }

                            override fun onSdkVpnResponse(data: VpnModel) {}
                            override fun onSdkResponseWithDns(
                                response: Any?,
                                dnsInfoModel: DnsInfoModel
                            ) {
                            }

                            override fun onSdkToken(token: String) {}
                            override fun onSdkResponseInInputStream(inputStream: InputStream) {}
                            override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
                        }
                    )
                } ?: run {
                    hErrorListener?.invoke(
                        PSError(IllegalStateException("Do not forget to pass required credential"), PSErrorCode.ERROR_INSUFFICIENT_DATA)
                    )
                }
            }

            PSLoginType.USER_ID_PIN_REGISTER -> {
                // Register and login by user ID and PIN call loginWithParams with identical
                // arguments. Only the handler differs: PinLoginSubmitter here,
                // PSLoginUserPinPostAction below. UserIdPinBuilder also points baseUrl at a
                // different endpoint for each.
                LoginClient.loginWithParams(
                    hPSConfigurations.baseUrl,
                    hPSConfigurations.userId,
                    hPSConfigurations.userPin,
                    PinLoginSubmitter(this, hPSConfigurations)
                ) ?: run {
                    hErrorListener?.invoke(
                        PSError(IllegalStateException("Do not forget to pass required credential"), PSErrorCode.ERROR_INSUFFICIENT_DATA)
                    )
                }
            }

            PSLoginType.USER_ID_PIN -> {
                LoginClient.loginWithParams(
                    hPSConfigurations.baseUrl,
                    hPSConfigurations.userId,
                    hPSConfigurations.userPin,
                    PSLoginUserPinPostAction(this, hPSConfigurations)
                ) ?: run {
                    hErrorListener?.invoke(
                        PSError(IllegalStateException("Do not forget to pass required credential"), PSErrorCode.ERROR_INSUFFICIENT_DATA)
                    )
                }
            }

            else -> {
                // Unknown or null login type. No throwable is attached.
                hErrorListener?.invoke(PSError(null, -1))
            }
        }
    }

    /**
     * Records the login event with the type name before the listener runs. Because of that order,
     * analytics are recorded even if the listener throws. The name is null when loginType is null.
     */
    private fun successListenerCall(hStatus: Int, hPSConfigurations: PSConfigurations) {
        psCountlyEvent.trackLogin(hPSConfigurations.loginType?.name)
        hSuccessListener?.invoke(hStatus)
    }

    /**
     * Copies the per-module DNS values into the session's connection info and then persists them.
     * Each value that is null or blank becomes an empty string. For example, mLiveDns " " fails
     * isNotBlank, takeIf gives null, and liveDns becomes "". A value "dns.example" is kept as is.
     * sportGuideDns is read from supportGuideDns.
     */
    fun applyModuleDnsFromModel(dnsModel: DnsModel) {
        psData.connectionInfo.apply {
            liveDns = dnsModel.mLiveDns?.takeIf { it.isNotBlank() } ?: ""
            epgDns = dnsModel.mEpgDns?.takeIf { it.isNotBlank() } ?: ""
            movieDns = dnsModel.mMovieDns?.takeIf { it.isNotBlank() } ?: ""
            seriesDns = dnsModel.mSeriesDns?.takeIf { it.isNotBlank() } ?: ""
            catchupDns = dnsModel.mCatchupDns?.takeIf { it.isNotBlank() } ?: ""
            sportGuideDns = dnsModel.supportGuideDns?.takeIf { it.isNotBlank() } ?: ""
        }
        // Saving happens asynchronously on the IO scope, after the in-memory fields are already
        // updated. Readers of psData see the new values before the save finishes.
        dbScope.launch { saveConnectionLambda(this@PSLoginRequest) }
    }

    /**
     * Posts the playlist parameters to the user base URL plus the add-playlists path. This uses
     * SdkCallback2, which has only error, response and token callbacks.
     */
    fun addCloudSyncUserPlaylist(
        urlParams: MutableMap<String, String>,
        playListBuilder: PSConfigurations
    ) {
        psCloudPlaylistApiRepository.launchPost(
            PurpleSDK.purpleUserBaseUrl.addPlaylistsUrl(),
            urlParams,
            object : SdkCallback2 {
                override fun onSdkError(throwable: Throwable) {
                    // A failed sync still finishes the login. XSTREAM and DNS_LOGIN report status
                    // 2, and M3U reports status 1, each after tracking analytics. For any other
                    // type, a failure produces no callback at all.
                    if (playListBuilder.loginType == PSLoginType.XSTREAM || playListBuilder.loginType == PSLoginType.DNS_LOGIN) {
                        psCountlyEvent.trackLogin(playListBuilder.loginType?.name)
                        hSuccessListener?.invoke(2)
                    } else if (playListBuilder.loginType == PSLoginType.M3U) {
                        psCountlyEvent.trackLogin(playListBuilder.loginType?.name)
                        hSuccessListener?.invoke(1)
                    }
                }

                override fun onSdkResponse(response: Any?) {
                    // A successful response is parsed on the IO scope with the configuration, so
                    // the listeners are reached only from whatever parseConnectionInfo does next.
                    dbScope.launch {
                        parseConnectionInfo(
                            response,
                            playListBuilder
                        )
                    }
                }

                override fun onSdkToken(token: String) {}
            })
    }

    /**
     * Initiate Activation Device Only
     * @param ipAddress Your current IP address
     * @param loginCode Activation device code value
     * @param appName is the name of the app used
     */
    fun activateDeviceLogin(
        playListBuilder: PSConfigurations,
        ipAddress: String,
        loginCode: String,
        appName: String,
        macKey: String,
    ) {
        // Posts a multipart form to the verifyDevice endpoint. The form has the device code, the
        // network type taken from the SDK context, a device fingerprint sent as mac_address, the
        // IP, device info, a fixed "Android" platform and the app name.
        psApiRepository.launchPost(
            psData.config.verifyDevice,
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("device_code", loginCode)
                .addFormDataPart("mac_type", ClientSession.getNetworkType(PurpleSDK.sdkContext))
                .addFormDataPart("mac_address", ClientSession.getDeviceFingerprint())
                .addFormDataPart("ip_address", ipAddress)
                .addFormDataPart("device_type", ClientSession.getDeviceInfo())
                .addFormDataPart("platform", "Android")
                .addFormDataPart("app_name", appName).build(),
            null,
            object : SdkCallback {
                override fun onSdkResponse(any: Any?) {
                    // A safe cast turns any non-String response into null, which selects the run
                    // branch further down.
                    val response = any as? String
                    response?.let {
                        // ActivateDeviceResponseHandler gets a status of 1 or 0 plus an optional
                        // message. Each outcome below calls it exactly once.
                        val onCallback = ActivateDeviceResponseHandler(
                            playListBuilder,
                            this@PSLoginRequest,
                            loginCode
                        )
                        try {
                            // An empty body is reported as (0, "Empty response") without
                            // attempting to parse JSON.
                            if (response.isEmpty()) {
                                onCallback(0, "Empty response")
                            } else {
                                val jsonObject = JSONObject(response)
                                // optBoolean treats a missing or non-boolean "success" as false.
                                // For example, {"success":true} gives (1, null), and
                                // {"error":"expired"} gives (0, "expired"). {} gives (0, "Unknown
                                // error").
                                if (jsonObject.optBoolean("success", false)) {
                                    onCallback(1, null)
                                } else {
                                    onCallback(0, jsonObject.optString("error", "Unknown error"))
                                }
                            }
                        } catch (e: Exception) {
                            // Malformed JSON throws here. The exception's message, which may be
                            // null, goes out with status 0.
                            onCallback(0, e.message)
                        }
                    } ?: run {
                        // A non-String or null response does not reach the handler above. Instead,
                        // ActivateDeviceCoroutine runs on the IO scope.
                        dbScope.launch { ActivateDeviceCoroutine(this@PSLoginRequest) }
                    }
                }

                override fun onSdkError(throwable: Throwable) {
                    // Network failure is handled on the IO scope with the throwable, not by
                    // invoking hErrorListener directly.
                    dbScope.launch { activateDeviceDbCoroutine(this@PSLoginRequest, throwable) }
                }

                override fun onSdkVpnResponse(data: VpnModel) {}
                override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}
                override fun onSdkToken(token: String) {}
                override fun onSdkResponseInInputStream(inputStream: InputStream) {}
                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
            })
    }

    /**
     * Fetches the given URL and passes a String body to LoginAction, the same flow as
     * LOGIN_WITH_CODE. The completion handler here is LoginFailureHandler, built with the supplied
     * configuration.
     */
    fun callDNSCodeModeApi(url: String, builder: PSConfigurations) {
        psApiRepository.launchUrlCall(object : SdkCallback {
            override fun onSdkResponse(any: Any?) {
                val response = any as? String
                response?.let {
                    psAuthData.scope.launch(
                        block = LoginAction(
                            response = response,
                            playlistBuilder = builder,
                            playListManager = psAuthData,
                            completion = LoginFailureHandler(this@PSLoginRequest, builder)
                        )
                    )
                } ?: run {
                    // Non-String or null response gives error 2.
                    hErrorListener?.invoke(PSError(null, 2))
                }
            }

            override fun onSdkError(throwable: Throwable) {
                // Failure is reported as code 1, and the throwable is not attached.
                hErrorListener?.invoke(PSError(null, 1))
            }

            override fun onSdkVpnResponse(data: VpnModel) {}
            override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}
            override fun onSdkToken(token: String) {}
            override fun onSdkResponseInInputStream(inputStream: InputStream) {}
            override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
        }, url)
    }

    fun fetchMacKeyPlaylist(hPSConfigurations: PSConfigurations) {
        // Passes the MAC address and MAC key to LoginClient, with MacKeyPlaylistFetcher as the
        // continuation. A null return reports ERROR_INSUFFICIENT_DATA. mackeyLogin stores the
        // device fingerprint in macAddress, so if it ran first on the same configuration, that
        // value is what gets sent here.
        LoginClient.login(
            hPSConfigurations.macAddress,
            hPSConfigurations.macKey,
            MacKeyPlaylistFetcher(this, hPSConfigurations)
        )
            ?: run {
                hErrorListener?.invoke(
                    PSError(IllegalStateException("Do not forget to pass required credential"), PSErrorCode.ERROR_INSUFFICIENT_DATA)
                )
            }
    }

    /**
     * Initiate Activation Device Playlist Fetching
     */
    fun fetchActivateDeviceList(playListBuilder: PSConfigurations) {
        // Fails fast with error 6 when no device code is set, returning before any request is
        // built.
        val loginCode = playListBuilder.loginCode ?: run {
            hErrorListener?.invoke(
                PSError(IllegalStateException("Do not forget to pass required credential"), 6)
            )
            return
        }
        // Posts only the device code to the playlist endpoint.
        psApiRepository.launchPost(
            psData.config.playlist,
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("device_code", loginCode)
                .build(),
            null,
            object : SdkCallback {
                override fun onSdkResponse(any: Any?) {
                    val response = any as? String
                    response?.let {
                        // ChannelListLoader runs in the playlist manager's scope. The login type
                        // is fixed to ACTIVATE_DEVICE, and the code is re-read from the
                        // configuration with "" as fallback. It completes through
                        // LoginCountHandler.
                        psAuthData.scope.launch(
                            block = ChannelListLoader(
                                response,
                                PSLoginType.ACTIVATE_DEVICE,
                                playListBuilder.loginCode ?: "",
                                psAuthData,
                                LoginCountHandler(this@PSLoginRequest, playListBuilder)
                            )
                        )
                    } ?: run {
                        // Non-String or null response gives error 2.
                        hErrorListener?.invoke(PSError(null, 2))
                    }
                }

                override fun onSdkError(throwable: Throwable) {
                    hErrorListener?.invoke(PSError(throwable, 1))
                }

                override fun onSdkVpnResponse(data: VpnModel) {}
                override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}
                override fun onSdkToken(token: String) {}
                override fun onSdkResponseInInputStream(inputStream: InputStream) {}
                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
            })
    }

    /**
     * Verifies a MAC key against verifyDevice. The device fingerprint is used as both mac_address
     * and mac_id.
     */
    fun mackeyLogin(
        playListBuilder: PSConfigurations,
        ipAddress: String,
        macKey: String,
        appName: String,
    ) {
        val mac = ClientSession.getDeviceFingerprint()
        // Writes the fingerprint back into the configuration, so later steps that read macAddress
        // use the same value that was sent.
        playListBuilder.macAddress = mac
        psApiRepository.launchPost(
            psData.config.verifyDevice,
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mac_type", ClientSession.getNetworkType(PurpleSDK.sdkContext))
                .addFormDataPart("mac_address", mac)
                .addFormDataPart("ip_address", ipAddress)
                .addFormDataPart("device_type", ClientSession.getDeviceInfo())
                .addFormDataPart("platform", "Android")
                .addFormDataPart("app_name", appName)
                .addFormDataPart("mac_id", mac)
                .addFormDataPart("mac_key", macKey).build(),
            null,
            object : SdkCallback {
                override fun onSdkResponse(any: Any?) {
                    val response = any as? String
                    response?.let {
                        val onCallback = LoginPlaylistHandler(this@PSLoginRequest, playListBuilder)
                        try {
                            // Empty or null-like text skips parsing and yields status 0.
                            if (!StringUtils.isEmptyOrNullText(response)) {
                                val jsonObject = JSONObject(response)
                                // Status 1 only when "success" exists and getBoolean accepts it.
                                // For example, {"success":true} gives 1, and {"success":false} or
                                // a missing key gives 0. {"success":"maybe"} makes getBoolean
                                // throw, and the catch below turns that into 0.
                                if (jsonObject.has("success") && jsonObject.getBoolean("success")) {
                                    onCallback.invoke(1)
                                } else {
                                    onCallback.invoke(0)
                                }
                            } else {
                                onCallback.invoke(0)
                            }
                        } catch (e: Exception) {
                            // Any parse or type error collapses to status 0, with no message.
                            onCallback.invoke(0)
                        }
                    } ?: run {
                        // A non-String or null response skips the handler and reports error 2.
                        hErrorListener?.invoke(PSError(null, 2))
                    }
                }

                override fun onSdkError(throwable: Throwable) {
                    hErrorListener?.invoke(PSError(throwable, 1))
                }

                override fun onSdkVpnResponse(data: VpnModel) {}
                override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}
                override fun onSdkToken(token: String) {}
                override fun onSdkResponseInInputStream(inputStream: InputStream) {}
                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
            })
    }

    /**
     * Collects the Xstream credentials and playlist options. This builder is also where an XSTREAM
     * or ONESTREAM request chosen by the constructor argument is started.
     */
    class XstreamLoginBuilder : PSLoginRequestBuilder {
        private var hBaseUrl: String? = null
        private var hUsername: String? = null
        private var hPassword: String? = null
        private var hPsLoginType: PSLoginType? = null
        private var hPlaylistName: String? = null
        private var hIsCurrentLogin: Boolean = false
        private var hSuccessListener: ((status: Int) -> Unit)? = null
        private var hErrorListener: ((error: PSError) -> Unit)? = null

        constructor()
        /**
         * The login type comes from the caller, and init dispatches on it. Passing something other
         * than XSTREAM or ONESTREAM sends the request down that type's branch instead.
         */
        constructor(baseUrl: String, psLoginType: PSLoginType) {
            hPsLoginType = psLoginType
            hBaseUrl = baseUrl
        }

        override fun onSideResponse(listener: (any: Any) -> Unit): XstreamLoginBuilder = this
        override fun onResponse(listener: (status: Int) -> Unit): XstreamLoginBuilder {
            // Each setter stores one value and returns the same builder, so calls can be chained
            // in any order before execute.
            hSuccessListener = listener; return this
        }

        override fun onError(listener: (error: PSError) -> Unit): XstreamLoginBuilder {
            hErrorListener = listener; return this
        }

        fun setPlaylistName(playlistName: String): XstreamLoginBuilder {
            hPlaylistName = playlistName; return this
        }

        fun setUsername(username: String): XstreamLoginBuilder {
            hUsername = username; return this
        }

        fun setPassword(password: String): XstreamLoginBuilder {
            hPassword = password; return this
        }

        override fun setAsDefaultProfile(): XstreamLoginBuilder {
            // Marks the resulting configuration as the default login, through isDefaultLogin.
            hIsCurrentLogin = true; return this
        }

        /**
         * Snapshots the builder's current fields into a new PSConfigurations, then starts a fresh
         * request. Calling execute twice starts two independent requests that share the same
         * listeners.
         */
        fun execute() {
            val hPSConfigurations = PSConfigurations().apply {
                requestType = PSRequestType.LOGIN
                loginType = hPsLoginType
                baseUrl = hBaseUrl
                username = hUsername
                password = hPassword
                playlistName = hPlaylistName
                isDefaultLogin = hIsCurrentLogin
            }
            // Listeners are copied before init runs, so handlers created inside init find them
            // already set.
            PSLoginRequest().apply {
                this.hSuccessListener = this@XstreamLoginBuilder.hSuccessListener
                this.hErrorListener = this@XstreamLoginBuilder.hErrorListener
            }.init(hPSConfigurations)

        }
    }

    /**
     * Same shape as XstreamLoginBuilder: base URL and type from the constructor, credentials and
     * playlist name from setters.
     */
    class OneStreamLoginBuilder : PSLoginRequestBuilder {
        private var hBaseUrl: String? = null
        private var hUsername: String? = null
        private var hPassword: String? = null
        private var hPsLoginType: PSLoginType? = null
        private var hPlaylistName: String? = null
        private var hIsCurrentLogin: Boolean = false
        private var hSuccessListener: ((status: Int) -> Unit)? = null
        private var hErrorListener: ((error: PSError) -> Unit)? = null

        constructor()
        constructor(baseUrl: String, psLoginType: PSLoginType) {
            hPsLoginType = psLoginType
            hBaseUrl = baseUrl
        }

        override fun onSideResponse(listener: (any: Any) -> Unit): OneStreamLoginBuilder = this
        override fun onResponse(listener: (status: Int) -> Unit): OneStreamLoginBuilder {
            hSuccessListener = listener; return this
        }

        override fun onError(listener: (error: PSError) -> Unit): OneStreamLoginBuilder {
            hErrorListener = listener; return this
        }

        fun setPlaylistName(playlistName: String): OneStreamLoginBuilder {
            hPlaylistName = playlistName; return this
        }

        fun setUsername(username: String): OneStreamLoginBuilder {
            hUsername = username; return this
        }

        fun setPassword(password: String): OneStreamLoginBuilder {
            hPassword = password; return this
        }

        override fun setAsDefaultProfile(): OneStreamLoginBuilder {
            hIsCurrentLogin = true; return this
        }

        /**
         * Builds the configuration with requestType LOGIN and passes it to a new request's init,
         * as the Xstream builder does.
         */
        fun execute() {
            val hPSConfigurations = PSConfigurations().apply {
                requestType = PSRequestType.LOGIN
                loginType = hPsLoginType
                baseUrl = hBaseUrl
                username = hUsername
                password = hPassword
                playlistName = hPlaylistName
                isDefaultLogin = hIsCurrentLogin
            }
            PSLoginRequest().apply {
                this.hSuccessListener = this@OneStreamLoginBuilder.hSuccessListener
                this.hErrorListener = this@OneStreamLoginBuilder.hErrorListener
            }.init(hPSConfigurations)
        }
    }

    /**
     * Carries a login code for the LOGIN_WITH_CODE branch, which appends the code to
     * app_api_endpoint.
     */
    class LoginWithCodeBuilder : PSLoginRequestBuilder {
        private var hLoginCode: String? = null
        private var hLoginType: PSLoginType? = null

        private var hApplicationId: String? = null
        private var hAppCode: String? = null
        private var hIsDebugMode: Boolean = false

        private var hIsCurrentLogin: Boolean = false
        private var hSuccessListener: ((status: Int) -> Unit)? = null
        private var hErrorListener: ((error: PSError) -> Unit)? = null

        constructor()
        /**
         * The code is stored as loginCode. init checks it for null before making any call.
         */
        constructor(loginCode: String, loginType: PSLoginType) {
            hLoginCode = loginCode
            hLoginType = loginType
        }

        fun setApplicationId(applicationId: String): LoginWithCodeBuilder {
            this.hApplicationId = applicationId
            return this
        }

        fun setAppCode(appCode: String): LoginWithCodeBuilder {
            this.hAppCode = appCode
            return this
        }

        fun setIsDebug(isDebug: Boolean): LoginWithCodeBuilder {
            this.hIsDebugMode = isDebug
            return this
        }

        override fun onSideResponse(listener: (any: Any) -> Unit): LoginWithCodeBuilder = this
        override fun onResponse(listener: (status: Int) -> Unit): LoginWithCodeBuilder {
            hSuccessListener = listener; return this
        }

        override fun onError(listener: (error: PSError) -> Unit): LoginWithCodeBuilder {
            hErrorListener = listener; return this
        }

        override fun setAsDefaultProfile(): LoginWithCodeBuilder {
            hIsCurrentLogin = true; return this
        }

        /**
         * Only loginType, loginCode and isDefaultLogin go into the configuration. requestType is
         * left at its default.
         */
        fun execute() {
            PSLoginRequest().apply {
                this.hSuccessListener = this@LoginWithCodeBuilder.hSuccessListener
                this.hErrorListener = this@LoginWithCodeBuilder.hErrorListener
            }.init(
                PSConfigurations().apply {
                    loginType = hLoginType
                    loginCode = hLoginCode
                    isDefaultLogin = hIsCurrentLogin
                }
            )
        }
    }

    /**
     * Builds an M3U login from a playlist URL. Its only constructor requires the URL and type.
     */
    class M3ULoginBuilder : PSLoginRequestBuilder {
        private var hBaseUrl: String? = null
        private var hEpgUrl: String? = null
        private var hPsLoginType: PSLoginType? = null
        private var hPlaylistName: String? = null
        private var hIsCurrentLogin: Boolean = false
        private var hSuccessListener: ((status: Int) -> Unit)? = null
        private var hErrorListener: ((error: PSError) -> Unit)? = null

        constructor(baseUrl: String, psLoginType: PSLoginType) {
            hPsLoginType = psLoginType
            hBaseUrl = baseUrl
        }

        fun setPlaylistName(playlistName: String): M3ULoginBuilder {
            this.hPlaylistName = playlistName
            return this
        }

        fun setEpgUrl(epgUrl: String): M3ULoginBuilder {
            this.hEpgUrl = epgUrl
            return this
        }

        override fun onSideResponse(listener: (any: Any) -> Unit): M3ULoginBuilder = this
        override fun onResponse(listener: (status: Int) -> Unit): M3ULoginBuilder {
            hSuccessListener = listener; return this
        }

        override fun onError(listener: (error: PSError) -> Unit): M3ULoginBuilder {
            hErrorListener = listener; return this
        }

        override fun setAsDefaultProfile(): M3ULoginBuilder {
            hIsCurrentLogin = true; return this
        }

        /**
         * Creates the request and passes the URL, EPG URL, playlist name and default flag to init.
         */
        fun execute() {
            PSLoginRequest().apply {
                this.hSuccessListener = this@M3ULoginBuilder.hSuccessListener
                this.hErrorListener = this@M3ULoginBuilder.hErrorListener
            }.init(
                PSConfigurations().apply {
                    requestType = PSRequestType.LOGIN
                    loginType = hPsLoginType
                    baseUrl = hBaseUrl
                    epgUrl = hEpgUrl
                    playlistName = hPlaylistName
                    isDefaultLogin = hIsCurrentLogin
                }
            )
        }
    }

    /**
     * Sends a typed-in code to the onlineLogin endpoint.
     */
    class CodeLoginBuilder : PSLoginRequestBuilder {
        private var hLoginCode: String? = null
        private var hLoginType: PSLoginType? = null
        private var hAppName: String? = null
        private var hIsCurrentLogin: Boolean = false
        private var hSuccessListener: ((status: Int) -> Unit)? = null
        private var hErrorListener: ((error: PSError) -> Unit)? = null

        constructor()
        constructor(qrCode: String, loginType: PSLoginType) {
            hLoginCode = qrCode
            hLoginType = loginType
        }

        fun setAppName(appName: String): CodeLoginBuilder {
            this.hAppName = appName
            return this
        }

        override fun onSideResponse(listener: (any: Any) -> Unit): CodeLoginBuilder = this
        override fun onResponse(listener: (status: Int) -> Unit): CodeLoginBuilder {
            hSuccessListener = listener; return this
        }

        override fun onError(listener: (error: PSError) -> Unit): CodeLoginBuilder {
            hErrorListener = listener; return this
        }

        /**
         * Returns the same builder. The default flag stays false for this builder.
         */
        override fun setAsDefaultProfile(): CodeLoginBuilder = this

        fun execute() {
            val hPSConfigurations = PSConfigurations().apply {
                loginType = hLoginType
                loginCode = hLoginCode
                isDefaultLogin = hIsCurrentLogin
                appName = hAppName
            }
            // The request is created before init so that its lazily resolved session can supply
            // the onlineLogin URL. That URL becomes baseUrl and replaces anything in the
            // configuration.
            val request = PSLoginRequest()
            hPSConfigurations.baseUrl = request.psData.config.onlineLogin
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.init(hPSConfigurations)
        }
    }

    /**
     * Sends a QR code either to the login endpoint or to the register endpoint, depending on its
     * type.
     */
    class QrCodeLoginBuilder : PSLoginRequestBuilder {
        private var hQrCode: String? = null
        private var hLoginType: PSLoginType? = null
        private var hIsCurrentLogin: Boolean = false
        private var hSuccessListener: ((status: Int) -> Unit)? = null
        private var hErrorListener: ((error: PSError) -> Unit)? = null

        constructor()
        constructor(qrCode: String, loginType: PSLoginType) {
            hQrCode = qrCode
            hLoginType = loginType
        }

        override fun onSideResponse(listener: (any: Any) -> Unit): QrCodeLoginBuilder = this
        override fun onResponse(listener: (status: Int) -> Unit): QrCodeLoginBuilder {
            hSuccessListener = listener; return this
        }

        override fun onError(listener: (error: PSError) -> Unit): QrCodeLoginBuilder {
            hErrorListener = listener; return this
        }

        override fun setAsDefaultProfile(): QrCodeLoginBuilder = this

        fun execute() {
            val hPSConfigurations = PSConfigurations().apply {
                loginType = hLoginType
                loginCode = hQrCode
                isDefaultLogin = hIsCurrentLogin
            }
            val request = PSLoginRequest()
            // QR_CODE and CODELOGIN use onlineLogin, and every other type uses onlineRegister. For
            // example, QR_CODE_REGISTER gets onlineRegister, which the QR_CODE_REGISTER branch of
            // init then posts to.
            hPSConfigurations.baseUrl = if (hLoginType == PSLoginType.QR_CODE || hLoginType == PSLoginType.CODELOGIN) {
                request.psData.config.onlineLogin
            } else {
                request.psData.config.onlineRegister
            }
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.init(hPSConfigurations)
        }
    }

    /**
     * DNS-based login. The constructor always fixes the type to DNS_LOGIN, so this builder can
     * only reach that branch.
     */
    class DnsLoginBuilder : PSLoginRequestBuilder {
        private var hUsername: String? = null
        private var hPassword: String? = null
        private var hPsLoginType: PSLoginType? = null
        private var hPlaylistName: String? = null
        private var hDnsName: String? = null
        private var hDnsId: Int? = null
        private var hResellerCode: String? = null
        private var hIsCurrentLogin: Boolean = false
        private var hSuccessListener: ((status: Int) -> Unit)? = null
        private var hErrorListener: ((error: PSError) -> Unit)? = null

        constructor(username: String, password: String) {
            hUsername = username
            hPassword = password
            hPsLoginType = PSLoginType.DNS_LOGIN
        }

        fun setPlaylistName(playlistName: String): DnsLoginBuilder {
            this.hPlaylistName = playlistName
            return this
        }

        /**
         * Stored as dnsName in the configuration. The DNS_LOGIN branch of init itself sends only
         * the username, password and reseller code.
         */
        fun setDns(dnsName: String): DnsLoginBuilder {
            this.hDnsName = dnsName
            return this
        }

        fun setDnsId(dnsId: Int): DnsLoginBuilder {
            this.hDnsId = dnsId
            return this
        }

        /**
         * Passed through as reSellerCode, which is the third value for loginWithParams in the
         * DNS_LOGIN branch.
         */
        fun setResellerCode(code: String): DnsLoginBuilder {
            this.hResellerCode = code
            return this
        }

        override fun onSideResponse(listener: (any: Any) -> Unit): DnsLoginBuilder = this
        override fun onResponse(listener: (status: Int) -> Unit): DnsLoginBuilder {
            hSuccessListener = listener; return this
        }

        override fun onError(listener: (error: PSError) -> Unit): DnsLoginBuilder {
            hErrorListener = listener; return this
        }

        override fun setAsDefaultProfile(): DnsLoginBuilder {
            hIsCurrentLogin = true; return this
        }

        /**
         * Copies the credentials, DNS name and id, reseller code and default flag into a new
         * configuration, then starts the request.
         */
        fun execute() {
            PSLoginRequest().apply {
                this.hSuccessListener = this@DnsLoginBuilder.hSuccessListener
                this.hErrorListener = this@DnsLoginBuilder.hErrorListener
            }.init(PSConfigurations().apply {
                loginType = hPsLoginType
                username = hUsername
                password = hPassword
                playlistName = hPlaylistName
                dnsName = hDnsName
                isDefaultLogin = hIsCurrentLogin
                reSellerCode = hResellerCode
                dnsId = hDnsId
            })
        }
    }

    /**
     * Login or registration by user ID and PIN. The type passed to the constructor chooses which
     * endpoint is used.
     */
    class UserIdPinBuilder : PSLoginRequestBuilder {
        private var hUserId: String? = null
        private var hUserPin: String? = null
        private var hLoginType: PSLoginType? = null
        private var hIsCurrentLogin: Boolean = false
        private var hSuccessListener: ((status: Int) -> Unit)? = null
        private var hErrorListener: ((error: PSError) -> Unit)? = null

        constructor()
        constructor(userId: String, userPin: String, loginType: PSLoginType) {
            hUserId = userId
            hUserPin = userPin
            hLoginType = loginType
        }

        override fun onSideResponse(listener: (any: Any) -> Unit): UserIdPinBuilder = this
        override fun onResponse(listener: (status: Int) -> Unit): UserIdPinBuilder {
            hSuccessListener = listener; return this
        }

        override fun onError(listener: (error: PSError) -> Unit): UserIdPinBuilder {
            hErrorListener = listener; return this
        }

        override fun setAsDefaultProfile(): UserIdPinBuilder = this

        fun execute() {
            val hPSConfigurations = PSConfigurations().apply {
                loginType = hLoginType
                userId = hUserId
                userPin = hUserPin
                isDefaultLogin = hIsCurrentLogin
            }
            val request = PSLoginRequest()
            // USER_ID_PIN posts to onlineLogin, and any other type to onlineRegister. For example,
            // USER_ID_PIN_REGISTER gets onlineRegister and goes through PinLoginSubmitter in init.
            hPSConfigurations.baseUrl = if (hLoginType == PSLoginType.USER_ID_PIN) {
                request.psData.config.onlineLogin
            } else {
                request.psData.config.onlineRegister
            }
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.init(hPSConfigurations)
        }
    }

    /**
     * MAC-key login. The key and the isLogin flag come from the constructor, and the app name from
     * its setter.
     */
    class MacKeyLoginBuilder : PSLoginRequestBuilder {
        private var hMacAddress: String? = null
        private var hMacKey: String? = null
        private var hPsLoginType: PSLoginType? = null
        private var hIpAddress: String? = null
        private var hDeviceType: String? = null
        private var hAppName: String? = null
        private var hMacType: String? = null
        private var hIsCurrentLogin: Boolean = false
        private var hIsLogin: Boolean = false
        private var hSuccessListener: ((status: Int) -> Unit)? = null
        private var hErrorListener: ((error: PSError) -> Unit)? = null

        /**
         * isLogin is copied into the configuration unchanged. Its effect depends on the handler
         * that reads it later.
         */
        constructor(macKey: String, psLoginType: PSLoginType, isLogin: Boolean) {
            hMacKey = macKey
            hPsLoginType = psLoginType
            hIsLogin = isLogin
        }

        fun setAppName(appName: String): MacKeyLoginBuilder {
            this.hAppName = appName
            return this
        }

        override fun onSideResponse(listener: (any: Any) -> Unit): MacKeyLoginBuilder = this
        override fun onResponse(listener: (status: Int) -> Unit): MacKeyLoginBuilder {
            hSuccessListener = listener; return this
        }

        override fun onError(listener: (error: PSError) -> Unit): MacKeyLoginBuilder {
            hErrorListener = listener; return this
        }

        override fun setAsDefaultProfile(): MacKeyLoginBuilder {
            hIsCurrentLogin = true; return this
        }

        /**
         * The configuration also carries MAC address, IP, device type and MAC type fields, which
         * stay null because this builder has no setters for them.
         */
        fun execute() {
            PSLoginRequest().apply {
                this.hSuccessListener = this@MacKeyLoginBuilder.hSuccessListener
                this.hErrorListener = this@MacKeyLoginBuilder.hErrorListener
            }.init(PSConfigurations().apply {
                requestType = PSRequestType.LOGIN
                loginType = hPsLoginType
                macAddress = hMacAddress
                macKey = hMacKey
                ipAddress = hIpAddress
                deviceTypeName = hDeviceType
                appName = hAppName
                macType = hMacType
                isDefaultLogin = hIsCurrentLogin
                isLogin = hIsLogin
            })
        }
    }

    /**
     * Device-code activation with extra status and cleanup flags. These flags travel in the
     * configuration for the handlers that run after init.
     */
    class ActivateDeviceLoginBuilder : PSLoginRequestBuilder {
        private var hDeviceCode: String? = null
        private var hMacAddress: String? = null
        private var hPsLoginType: PSLoginType? = null
        private var hIpAddress: String? = null
        private var hDeviceType: String? = null
        private var hAppName: String? = null
        private var hMacType: String? = null
        private var hIsCurrentLogin: Boolean = false
        private var hIsLogin: Boolean = false
        /**
         * macKey is never null here. It keeps this fixed default value unless setMacKey replaces
         * it.
         */
        private var hMacKey: String? = "1234"
        /**
         * Defaults: the playlist is not deleted on expiry but is deleted when the code is deleted.
         * Both status-only checks are off.
         */
        private var deletePlaylistOnExpire = false
        private var deletePlaylistOnCodeDelete = true
        private var checkStatusOnly = false
        private var checkCodeStatusOnly = false
        private var hSuccessListener: ((status: Int) -> Unit)? = null
        private var hErrorListener: ((error: PSError) -> Unit)? = null
        private var hSideResponseListener: ((any: Any) -> Unit)? = null

        constructor(deviceCode: String, psLoginType: PSLoginType, isLogin: Boolean) {
            hDeviceCode = deviceCode
            hPsLoginType = psLoginType
            hIsLogin = isLogin
        }

        fun setAppName(appName: String): ActivateDeviceLoginBuilder {
            this.hAppName = appName
            return this
        }

        /**
         * Sets checkCodeStatusOnly in the configuration. This setter and setCheckStatusOnly each
         * control their own flag.
         */
        fun setCheckCodeOnly(checkCodeStatusOnly: Boolean): ActivateDeviceLoginBuilder {
            this.checkCodeStatusOnly = checkCodeStatusOnly
            return this
        }

        fun setCheckStatusOnly(checkStatusOnly: Boolean): ActivateDeviceLoginBuilder {
            this.checkStatusOnly = checkStatusOnly
            return this
        }

        fun setMacKey(macKey: String): ActivateDeviceLoginBuilder {
            this.hMacKey = macKey
            return this
        }

        fun setDeletePlaylistOnExpire(deletePlaylistOnExpire: Boolean): ActivateDeviceLoginBuilder {
            this.deletePlaylistOnExpire = deletePlaylistOnExpire
            return this
        }

        fun setDeletePlaylistOnCodeDelete(deletePlaylistOnCodeDelete: Boolean): ActivateDeviceLoginBuilder {
            this.deletePlaylistOnCodeDelete = deletePlaylistOnCodeDelete
            return this
        }

        /**
         * Unlike the other builders in this file, this one keeps the side-response listener and
         * forwards it to the request.
         */
        override fun onSideResponse(listener: (any: Any) -> Unit): ActivateDeviceLoginBuilder {
            hSideResponseListener = listener; return this
        }

        override fun onResponse(listener: (status: Int) -> Unit): ActivateDeviceLoginBuilder {
            hSuccessListener = listener; return this
        }

        override fun onError(listener: (error: PSError) -> Unit): ActivateDeviceLoginBuilder {
            hErrorListener = listener; return this
        }

        override fun setAsDefaultProfile(): ActivateDeviceLoginBuilder {
            hIsCurrentLogin = true; return this
        }

        /**
         * Every flag is copied into the configuration. The labelled
         * this@ActivateDeviceLoginBuilder references are needed because PSConfigurations has
         * properties with the same names, and inside apply those names would refer back to the
         * configuration itself.
         */
        fun execute() {
            val hPSConfigurations = PSConfigurations().apply {
                requestType = PSRequestType.LOGIN
                loginType = hPsLoginType
                loginCode = hDeviceCode
                macAddress = hMacAddress
                ipAddress = hIpAddress
                deviceTypeName = hDeviceType
                appName = hAppName
                macType = hMacType
                isLogin = hIsLogin
                macKey = hMacKey
                isDefaultLogin = hIsCurrentLogin
                checkStatusOnly = this@ActivateDeviceLoginBuilder.checkStatusOnly
                deletePlaylistOnExpire = this@ActivateDeviceLoginBuilder.deletePlaylistOnExpire
                deletePlaylistOnCodeDelete =
                    this@ActivateDeviceLoginBuilder.deletePlaylistOnCodeDelete
                checkCodeStatusOnly = this@ActivateDeviceLoginBuilder.checkCodeStatusOnly
            }
            // All three listeners are installed before init, so the ACTIVATE_DEVICE handler can
            // use hSideResponseListener from its first callback.
            PSLoginRequest().apply {
                this.hSuccessListener = this@ActivateDeviceLoginBuilder.hSuccessListener
                this.hErrorListener = this@ActivateDeviceLoginBuilder.hErrorListener
                this.hSideResponseListener = this@ActivateDeviceLoginBuilder.hSideResponseListener
            }.init(hPSConfigurations)
        }
    }

}
