/*
 * Adapts SdkCallback so that a plain response starts a merge step. onSdkResponse launches
 * ResponseMergeLambda on the repository's scope, and onSdkError passes errors straight to the
 * wrapped callback. Every other callback method is ignored.
 */
package app.remote

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

import java.io.InputStream
import java.util.ArrayList

import kotlinx.coroutines.launch

import callback.SdkCallback

import app.config.PSConfigurations

class ResponseForwardingCallback(
    private val repository: ApiRepository,
    private val streamType: PSStreamType,
    private val callback: SdkCallback,
    private val config: PSConfigurations,
    private val enabled: Boolean
) : SdkCallback {
    override fun onSdkVpnResponse(vpn: VpnModel) = Unit

    override fun onSdkError(t: Throwable) {
        callback.onSdkError(t)
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) = Unit

    override fun onSdkToken(token: String) = Unit

    /**
     * Merged categories reach the wrapped callback directly from ResponseMergeLambda, not through
     * this adapter.
     */
    override fun onSdkCategory(categories: ArrayList<com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel>) = Unit

    /**
     * The merge runs in a new coroutine, so this method returns at once. The stream type,
     * configuration and enabled flag are passed through unchanged.
     */
    override fun onSdkResponse(response: Any?) {
        repository.scope.launch {
            ResponseMergeLambda(
                repository,
                streamType,
                response,
                callback,
                config,
                enabled
            )()
        }
    }

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) = Unit
}
