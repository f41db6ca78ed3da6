package callback

import app.remote.DnsInfoModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import java.io.InputStream

/**
 * The SDK's request callback: the repositories report each answer through the one method that fits it.
 */
interface SdkCallback {
    // Only onSdkError must be implemented; a request overrides the answers it expects, the others are ignored.
    fun onSdkResponse(any: Any?) {}
    /**
     * The only method without a default body, so no implementation can skip its failure path.
     */
    fun onSdkError(throwable: Throwable)
    fun onSdkVpnResponse(data: VpnModel) {}
    /**
     * The response itself may be null even though the DNS info is not.
     */
    fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}
    fun onSdkToken(token: String) {}
    fun onSdkResponseInInputStream(inputStream: InputStream) {}
    fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
}
