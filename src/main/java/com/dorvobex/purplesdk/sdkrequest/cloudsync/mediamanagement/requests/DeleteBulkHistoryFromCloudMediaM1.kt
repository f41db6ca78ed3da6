/*
 * Posts a bulk history delete for the builder's profile to the cloud and mirrors the result
 * locally. The ids go out as a JSON body through the repository with an inline callback. A
 * BulkDeleteAPIResponseModel starts a DAO delete of the returned ids on request.dbScope, followed
 * by the server message; any other response shows a fixed text.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.BulkDeleteAPIResponseModel
import com.dorvobex.purplesdk.sdkutils.SdkBuilder
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import rd.build
import rd.withProfileId
import callback.SdkCallback

internal class DeleteBulkHistoryFromCloudMediaM1(private val builder: SdkBuilder, private val request: PMediaMCloudPlaylistRequest) :
    (String, List<String>) -> Unit {
    override fun invoke(baseUrl: String, historyIdList :List<String>) {
        // When the withProfileId expression is null, the elvis runs localHistoryDeleteBulk
        // instead.
        withProfileId(builder.profileId) { userId ->
            val payload = mapOf("history_ids" to historyIdList)
            val json = Gson().toJson(payload)
            val body = json.toRequestBody("application/json".toMediaType())
            request.pSMediaManagementCloudApiRepository.postBulkHistoryDelete(baseUrl.build(), body, object :
                SdkCallback {
                override fun onSdkResponse(data: Any?) {
                    super.onSdkResponse(data)
                    if (data is BulkDeleteAPIResponseModel) {
                        request.dbScope.launch {
                            // Null entries are kept as empty ids
                            data.deleted_entries?.map { it?.history_id ?: "" }?.toMutableList()?.let { deletedIds ->
                                request.psDatabase.historyDao()
                                    .deleteHistoryEntries(request.psData.profile().uid, builder.profileId, builder.timestamp!!, deletedIds)
                            }
                            // Runs even when deleted_entries is null and no rows were deleted.
                            request.showSuccess(data.message)
                        }
                    } else {
                        request.showSuccess("Clear history")
                    }
                }

                override fun onSdkToken(token: String) {
                    super.onSdkToken(token)
                }

                override fun onSdkError(error: Throwable) {
                    super.onSdkError(error)
                    // localHistoryDeleteBulk is passed as the block to showSDKError, which ties
                    // the local deletion to the error path.
                    request.showSDKError(error) {
                        localHistoryDeleteBulk(builder, request)
                    }
                }
            })
        } ?: localHistoryDeleteBulk(builder, request)
    }
}
