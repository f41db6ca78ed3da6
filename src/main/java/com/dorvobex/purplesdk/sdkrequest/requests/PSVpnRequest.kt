/*
 * Runs a one-shot fetch of the vpn list. VpnBuilder gathers an optional url and two listeners.
 * execute copies the listeners into a new PSVpnRequest and calls init. When the url is present,
 * init launches FetchVpnFlow on the repository scope, and its SdkCallback passes the vpn list or
 * the failure on to those listeners. A null or empty url reports error -1 right away.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkrequest.builders.PSVpnRequestBuilder
import callback.SdkCallback
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import app.remote.ApiRepository
import app.remote.DnsInfoModel
import app.remote.FetchVpnFlow
import java.io.InputStream

class PSVpnRequest : KoinComponent {

    /**
     * VpnApiProvider runs only when psApiRepository is first read. Because init reads it only for
     * a non-empty url, a missing url never creates a repository.
     */
    private val psApiRepository: ApiRepository by lazy(VpnApiProvider(this) as () -> ApiRepository)

    private var hSuccessListener: ((ArrayList<VPN>) -> Unit)? = null
    private var hErrorListener: ((PSError) -> Unit)? = null

    class VpnBuilder : PSVpnRequestBuilder {
        constructor()

        constructor(url: String) {
            hUrl = url
        }

        private var hUrl: String? = null
        private var hSuccessListener: ((ArrayList<VPN>) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        override fun onError(listener: (error: PSError) -> Unit): VpnBuilder {
            hErrorListener = listener
            return this
        }

        override fun onResponse(listener: (response: ArrayList<VPN>) -> Unit): VpnBuilder {
            hSuccessListener = listener
            return this
        }

        fun execute() {
            // Each execute builds its own request, so one builder can run several times. Listeners
            // set afterwards do not affect requests already started.
            PSVpnRequest().apply {
                this.hSuccessListener = this@VpnBuilder.hSuccessListener
                this.hErrorListener = this@VpnBuilder.hErrorListener
            }.init(hUrl)
        }
    }

    private fun init(url: String?) {
        // Both null and "" take the error branch.
        if (!url.isNullOrEmpty()) {
            val psApiRepository = psApiRepository

            val scope = psApiRepository.scope
            val callback = object : SdkCallback {
                override fun onSdkToken(token: String) {}
                override fun onSdkVpnResponse(vpn: VpnModel) {
                    // The success listener gets a new ArrayList built from vpn.vpnList. Of the
                    // callbacks, only the vpn and error ones do anything.
                    hSuccessListener?.invoke(ArrayList(vpn.vpnList))
                }

                override fun onSdkResponse(data: Any?) {}
                override fun onSdkResponseInInputStream(inputStream: InputStream) {}
                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
                override fun onSdkResponseWithDns(data: Any?, dnsInfoModel: DnsInfoModel) {}
                override fun onSdkError(t: Throwable) {
                    hErrorListener?.let {
                        // Failures from the fetch are reported with code 1. A missing url instead
                        // gives -1.
                        reportError(t, 1, it)
                    }
                }

            }
            scope.launch {
                FetchVpnFlow(this,
                    psApiRepository,
                    url, callback
                ).execute()
            }
        } else hErrorListener?.let {
            reportError(eType = -1, errorHandle = it)
        }
    }
}
