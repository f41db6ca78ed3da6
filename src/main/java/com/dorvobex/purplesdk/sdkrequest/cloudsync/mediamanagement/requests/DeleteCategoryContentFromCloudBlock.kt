/*
 * Deletes category-content links in the cloud and mirrors the deletion in the local
 * category-content table. invoke keeps the entries that have a category id, serializes them to a
 * JSON body and sends it to the content-delete URL built from the base URL. When the
 * SdkTokenRunner call yields null, it deletes locally only. A String response first removes the
 * local rows on dbScope, then passes the parsed body or the raw response to main-thread handlers.
 * Network errors surface through showSDKError with a retry action.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.DeleteCategoryContent
import com.dorvobex.purplesdk.sdkmodels.DeleteCategoryContentReq
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkutils.RequestBuilder
import fd.JsonParser
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import rd.CloudUrls
import rd.SdkTokenRunner
import vd.SdkResponseListener

internal class DeleteCategoryContentFromCloudBlock(
    private val builder: RequestBuilder,
    private val request: PMediaMCloudPlaylistRequest
) : (String, List<DeleteCategoryContent>) -> Unit {
    override fun invoke(baseUrl: String, contentList: List<DeleteCategoryContent>) {
        // Entries without a category id are dropped from the cloud request only, so the !! on the
        // next line cannot throw; the local deletes and the retry action still receive the full
        // contentList.
        val deleteList = contentList.filter { it.category_id != null }
        val deleteRequest = deleteList.map {
            DeleteCategoryContentReq(it.category_id!!, it.content_id)
        }
        SdkTokenRunner(builder.profileId) { profileId ->
            val content = Gson().toJson(deleteRequest)
                .toRequestBody("application/json".toMediaType())
            request.psMediaManagementCloudApiRepository.deleteCategoryContent(
                CloudUrls.contentDeleteUrl(baseUrl),
                content,
                object : SdkResponseListener {
                    override fun onSdkToken(token: String) {
                        super.onSdkToken(token)
                    }

                    override fun onSdkError(t: Throwable) {
                        super.onSdkError(t)
                        request.showSDKError(
                            t = t,
                            retryAction = DeleteCategoryContentRetryAction(request, contentList, builder)
                        )
                    }

                    override fun onSdkResponse(o: Any?) {
                        super.onSdkResponse(o)
                        val responseString = o as? String
                        if (responseString != null) {
                            request.dbScope.launch {
                                // The local rows are deleted before the response is parsed, so a
                                // body that fails to parse still leaves them deleted;
                                // profileIdLong must be non-null here or the coroutine throws.
                                request.psDatabase.categoryContentDao().deleteCategoryContent(
                                    contentList,
                                    builder.profileId,
                                    builder.profileIdLong!!
                                )
                                try {
                                    val jsonElement = JsonParser.parse(responseString)
                                    if (jsonElement != null) {
                                        launchOnMain(DeleteCategoryResponseOnMain(request, jsonElement))
                                    } else {
                                        launchOnMain(DeleteCategoryResponseErrorOnMain(request, o))
                                    }
                                } catch (e: Exception) {
                                    // Parse failures are reported with code 26 and the exception
                                    // message instead of reaching the main-thread handlers.
                                    request.hErrorListener?.invoke(
                                        PSCloudError(
                                            Throwable(e.localizedMessage),
                                            26,
                                            e.localizedMessage
                                        )
                                    )
                                }
                            }
                        } else {
                            // A response that is not a String reports code 0 and deletes nothing
                            // locally.
                            request.hErrorListener?.invoke(PSCloudError(Throwable(), 0))
                        }
                    }
                }
            )
        } ?: deleteCategoryContentFromLocal(request, contentList, builder)
    }

    companion object {
        /**
         * Entry point for a local-only delete, with no network call.
         */
        fun deleteCategoryContent(
            request: PMediaMCloudPlaylistRequest,
            list: List<DeleteCategoryContent>,
            builder: RequestBuilder
        ) {
            deleteCategoryContentFromLocal(request, list, builder)
        }

        private fun deleteCategoryContentFromLocal(
            request: PMediaMCloudPlaylistRequest,
            list: List<DeleteCategoryContent>,
            builder: RequestBuilder
        ) {
            request.dbScope.launch {
                request.psDatabase.categoryContentDao().deleteCategoryContent(
                    list,
                    builder.profileId,
                    builder.profileIdLong!!
                )
                // Success is shown only after the DAO delete returns without throwing.
                request.showSuccess("Category deleted successfully")
            }
        }
    }
}
