/*
 * Sends a delete for one category to the cloud and passes the outcome to
 * DeleteCategoryFromCloudBlock.deleteCategory: the raw String response on success, or null when
 * the user retries after an error.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkutils.RequestBuilder
import rd.CloudUrls
import vd.SdkResponseListener

internal class DeleteCategoryFromCloudProfileBlock(
    private val baseUrl: String,
    private val request: PMediaMCloudPlaylistRequest,
    private val builder: RequestBuilder,
) : (String, String) -> Unit {

    override fun invoke(profileId: String, categoryId: String) {
        // The URL combines the constructor's baseUrl with the categoryId argument.
        request.psMediaManagementCloudApiRepository.deleteCategory(
            CloudUrls.categoryDeleteUrl(baseUrl, categoryId),
            object : SdkResponseListener {
                override fun onSdkToken(token: String) {
                    super.onSdkToken(token)
                }

                override fun onSdkError(t: Throwable) {
                    super.onSdkError(t)
                    request.showSDKError(
                        t = t,
                        retryAction = {
                            DeleteCategoryFromCloudBlock.deleteCategory(request, builder, null)
                        }
                    )
                }

                override fun onSdkResponse(o: Any?) {
                    super.onSdkResponse(o)
                    val responseString = o as? String
                    if (responseString != null) {
                        DeleteCategoryFromCloudBlock.deleteCategory(request, builder, responseString)
                    } else {
                        // A non-String response is reported with code 0, and deleteCategory is not
                        // called.
                        request.hErrorListener?.invoke(PSCloudError(Throwable(), 0))
                    }
                }
            }
        )
    }
}
