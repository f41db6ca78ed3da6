/*
 * Fetches a remote app configuration in two stages and hands the resulting ConfigModel to the app,
 * falling back to a stored copy when a request fails. The inner ConfigRequestBuilder collects the
 * URL, app code and flags, and writes the outer listener fields. execute packs the collected
 * values into RemoteConfigurations and calls init. init GETs the config URL, parses the body and
 * stores the result through TokenStore. If the parsed model names a main config URL, init requests
 * it, decodes it and merges it into the session model before sendConfigToApp runs. Listeners
 * should be set before execute, because callbacks invoke whatever the fields hold when they fire.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import android.util.Base64
import callback.SdkCallback
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkrequest.builders.PSConfigRequestBuilder
import app.config.ClientSession
import app.config.LoginAnalytics
import app.config.RemoteConfigurations
import app.convert.LoginParser
import app.convert.StringUtils
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.remote.ApiRepository
import app.remote.DnsInfoModel
import store.TokenStore
import java.io.InputStream
import java.util.ArrayList
import com.dorvobex.purplesdk.sdknums.PSErrorCode

/**
 * Dependencies come from Koin through inject(), which resolves each one lazily on first access.
 */
class PSConfigRequest : KoinComponent {
    private val TAG = "PSConfigRequest"
    private val psApiRepository: ApiRepository by inject()
    private val psData: ClientSession by inject()
    private val psCountlyEvent: LoginAnalytics by inject()
    /**
     * Set only through ConfigRequestBuilder.onResponse; while null, results are dropped silently
     * because every call uses ?.invoke.
     */
    private var hConfigListener: ((ConfigModel) -> Unit)? = null
    private var hErrorListener: ((PSError) -> Unit)? = null

    /**
     * Fallback when the network path fails. It uses the last config saved by
     * TokenStore.saveConfigModel. The error listener fires with errorCode only when nothing was
     * stored. Codes used here: 1 for a transport error, 2 for a null, empty or unparseable body.
     */
    private fun fetchRemoteConfigFromCache(errorCode: Int) {
        // try to get from cache
        if (TokenStore.hasConfig()) {
            // Loads the stored config into the session first, because sendConfigToApp reads
            // psData.configModel.
            psData.setConfig(TokenStore.getConfig())
            sendConfigToApp()
        } else {
            hErrorListener?.invoke(PSError(IllegalStateException("Something went wrong"), errorCode))
        }
    }

    /**
     * Only configUrl is checked here; the builder is also passed to LoginParser and, in dev mode,
     * supplies appCode.
     */
    private fun init(builder: RemoteConfigurations) {
        val configUrl = builder.configUrl
        if (configUrl == null) {
            // Returns before any request is made, so a missing URL never reaches the cache
            // fallback.
            hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), PSErrorCode.ERROR_INSUFFICIENT_DATA))
            return
        }

        psApiRepository.launchGet(5, configUrl, object : SdkCallback {
                override fun onSdkResponse(any: Any?) {
                    // A result that is not a String is treated like a null body and falls back to
                    // the cache with code 2.
                    val response = any as? String
                    if (response == null) {
                        fetchRemoteConfigFromCache(2)
                        return
                    }
                    if (response.isNotEmpty()) {
                        // A malformed body takes the same code 2 fallback instead of throwing out
                        // of the callback.
                        val json = try {
                            JSONObject(response)
                        } catch (e: JSONException) {
                            fetchRemoteConfigFromCache(2)
                            return
                        }
                        psData.setConfig(LoginParser.parseConfig(json, builder))
                        // The first-stage model is persisted before the second request, so a later
                        // cache fallback can still return this parsed model.
                        TokenStore.saveConfigModel(psData.getConfig())
                        // The second stage runs only when main_config_url is non-empty; otherwise
                        // the first-stage model is sent as is.
                        if (!StringUtils.isEmptyOrNullText(psData.getConfig().main_config_url)) {
                            var url = psData.getConfig().main_config_url
                            // In dev mode the parsed URL is discarded and a fixed dev endpoint
                            // keyed by builder.appCode is used instead.
                            if (PurpleSDK.isDevMode()) {
                                url = "https://dev.login.sdk-host.example/api/appdetail?code=" + builder.appCode
                            }
                            psApiRepository.launchRequest(object : SdkCallback {
                                override fun onSdkResponse(result: Any?) {
                                    var res = result as? String
                                    if (res == null) {
                                        // A non-String main-config result still delivers the
                                        // first-stage config and raises no error.
                                        sendConfigToApp()
                                        return
                                    }
                                    // the main config arrives Base64-encoded four times
                                    for (i in 1 until 5) {
                                        res = String(
                                            Base64.decode(
                                                res,
                                                Base64.DEFAULT
                                            )
                                        )
                                    }
                                    // An empty decoded body leaves the first-stage model
                                    // unchanged.
                                    if (res.isNotEmpty()) {
                                        // The merged model is not written back to TokenStore, so
                                        // the cache keeps only the first-stage model.
                                        psData.configModel =
                                            LoginParser.parseMainConfig(
                                                JSONObject(res),
                                                psData.configModel,
                                                builder
                                            )
                                    }
                                    sendConfigToApp()
                                }

                                override fun onSdkResponseInInputStream(inputStream: InputStream) {}
                                override fun onSdkToken(token: String) {}
                                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
                                override fun onSdkResponseWithDns(
                                    data: Any?,
                                    dnsInfoModel: DnsInfoModel
                                ) { }
                                override fun onSdkError(t: Throwable) {
                                    // A transport error on the main config uses code 1, and the
                                    // cache lookup can deliver the first-stage model that was
                                    // saved just before.
                                    fetchRemoteConfigFromCache(1)
                                }

                                override fun onSdkVpnResponse(vpn: VpnModel) {}
                            }, url)
                        } else {
                            sendConfigToApp()
                        }
                    } else {
                        fetchRemoteConfigFromCache(2)
                    }
                }

                override fun onSdkResponseInInputStream(inputStream: InputStream) {}
                override fun onSdkToken(token: String) {}
                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
                override fun onSdkResponseWithDns(data: Any?, dnsInfoModel: DnsInfoModel) { }
                override fun onSdkError(t: Throwable) {
                    fetchRemoteConfigFromCache(1)
                }

                override fun onSdkVpnResponse(vpn: VpnModel) {}

            })
    }

    private fun sendConfigToApp() {
        // psCountlyEvent is initialised from the stored config, while the listener receives the
        // session's configModel.
        psCountlyEvent.init(TokenStore.getConfig())
        hConfigListener?.invoke(psData.configModel)
    }

    /**
     * Declared inner so that onError and onResponse can assign the outer class's listener fields.
     */
    inner class ConfigRequestBuilder : PSConfigRequestBuilder {
        private var hAppCode: String? = null
        /**
         * Defaults to false when setIsDebug is never called.
         */
        private var hIsDebugMode: Boolean = false
        private var hConfigUrl: String? = null
        private var hApplicationId: String? = null
        private var hAppName: String? = null

        /**
         * With this constructor hConfigUrl stays null, and no setter assigns it, so execute ends
         * in ERROR_INSUFFICIENT_DATA.
         */
        constructor()

        constructor(configUrl: String) {
            hConfigUrl = configUrl
        }

        override fun setAppCode(appCode: String): ConfigRequestBuilder {
            hAppCode = appCode
            return this
        }

        override fun setApplicationId(applicationId: String): ConfigRequestBuilder {
            hApplicationId = applicationId
            return this
        }

        override fun setFirebaseAppName(firebaseAppName: String): ConfigRequestBuilder {
            hAppName = firebaseAppName
            return this
        }

        override fun setIsDebug(isDebug: Boolean): ConfigRequestBuilder {
            hIsDebugMode = isDebug
            return this
        }

        override fun onError(listener: (PSError) -> Unit): ConfigRequestBuilder {
            hErrorListener = listener
            return this
        }

        override fun onResponse(listener: (ConfigModel) -> Unit): ConfigRequestBuilder {
            hConfigListener = listener
            return this
        }

        /**
         * Copies the builder fields at call time; each call builds a fresh RemoteConfigurations
         * and starts a new request that reports to the same listeners.
         */
        fun execute() {
            val builder = RemoteConfigurations()
            builder.configUrl = hConfigUrl
            builder.appName = hAppName
            builder.appCode = hAppCode
            builder.applicationId = hApplicationId
            builder.isDebug = hIsDebugMode
            init(builder)
        }
    }
}
