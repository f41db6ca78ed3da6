package app.remote

import callback.SdkCallback
import app.config.PSConfigurations
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.launch
import java.io.InputStream

/**
 * Internal [SdkCallback] that handles a response on the client's scope
 * and forwards errors to the original [callback]. Other callbacks are ignored.
 */
class SdkResponseListener(
    private val client: ApiRepository,
    private val streamType: PSStreamType,
    private val callback: SdkCallback,
    private val handler: PSConfigurations,
    private val retryOnError: Boolean
) : SdkCallback {
    /** Category results are not used here. */
    override fun onSdkCategory(categories: ArrayList<com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel>) {
    }

    /** Processes the response in [PlaylistSyncLambda] on the client's scope. */
    override fun onSdkResponse(o: Any?) {
        // Returns immediately; processing runs later on the client's scope, so errors thrown by
        // PlaylistSyncLambda surface in that scope, not through this callback's caller.
        client.scope.launch {
            PlaylistSyncLambda(client, streamType, o, callback, handler, retryOnError)()
        }

    }

    /** Not used here. */
    override fun onSdkResponseInInputStream(inputStream: InputStream) {
    }

    /** Not used here. */
    override fun onSdkResponseWithDns(result: Any?, dnsInfoModel: DnsInfoModel) {
    }

    /** Not used here. */
    override fun onSdkToken(token: String) {
    }

    /** Not used here. */
    override fun onSdkVpnResponse(vpn: VpnModel) {
    }

    /** Forwards any SDK error directly to the original callback. */
    override fun onSdkError(t: Throwable) {
        // Errors bypass the scope and are delivered synchronously on whatever thread reported
        // them, so the original callback may receive them before a pending response finishes
        // processing.
        callback.onSdkError(t)
    }
}
