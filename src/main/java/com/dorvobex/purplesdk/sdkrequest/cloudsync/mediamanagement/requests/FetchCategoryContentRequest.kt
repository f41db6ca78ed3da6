/*
 * Serves as a (profileId, categoryId) callback that builds a URL from baseUrl and both ids and
 * hands it to the cloud repository with a listener. An error is shown together with a
 * RetryCategoryContentFetch made from the same request and builder. A list response is handled on
 * request.dbScope, where the items are restamped with builder values, passed through three
 * database calls in order and then shown on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.CategoryContentResponse
import com.dorvobex.purplesdk.sdkutils.f_2
import kotlinx.coroutines.launch
import rd.a_2
import vd.c_2

/**Fetches a profile's category content from the cloud and stores it locally.*/
class FetchCategoryContentRequest(
    private val baseUrl: String,
    private val request: PMediaMCloudPlaylistRequest,
    private val builder: f_2
) : (String, String) -> Unit {
    override fun invoke(profileId: String, categoryId: String) {
        val url = a_2.P(baseUrl, profileId, categoryId)

        request.pSMediaManagementCloudApiRepository.i0(
            url, object : c_2 {
                override fun onSdkError(t: Throwable) {
                    super.onSdkError(t)
                    request.showSDKError(t, RetryCategoryContentFetch(request,builder))
                }

                override fun onSdkResponse(response: Any?) {
                    super.onSdkResponse(response)
                    request.dbScope.launch {
                        (response as? List<*>)?.let {
                            // Only the first element is type-checked; e.g. [A, "x", B] with A and
                            // B as content passes, and the filter below keeps [A, B].
                            if (it.isEmpty() || it.first() !is CategoryContentResponse) {
                                launchOnMain { request.showSuccess(emptyList()) }
                                return@launch
                            }
                            val responseList = it.filterIsInstance<CategoryContentResponse>()
                            // Each !! makes a null builder value throw inside the coroutine, so
                            // showSuccess is then never reached.
                            request.psDatabase.Q0().d(categoryId, profileId, builder.v()!!)
                            // Server values of mediaType and contentProfileId are replaced on
                            // every copy.
                            val modifiedList = responseList.map { res ->
                                res.copy(
                                    mediaType = builder.v(), contentProfileId = builder.r()
                                )
                            }
                            request.psDatabase.Q0().b(
                                modifiedList,
                                request.psData.b().uid,
                                builder.u(),
                                builder.v()!!,
                                builder.r()!!
                            )
                            request.psDatabase.Q0()
                                .c(categoryId,
                                    profileId,
                                    builder.v()!!,
                                    request.psData.b().uid,
                                    builder.r()!!)
                            launchOnMain { request.showSuccess(modifiedList) }
                        }
                    }
                }
            })
    }
}
