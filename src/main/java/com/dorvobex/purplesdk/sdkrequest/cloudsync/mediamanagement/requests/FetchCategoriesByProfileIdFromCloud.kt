/*
 * Fetches a profile's custom categories from the cloud and mirrors them into the local database.
 * When no profile id is set, it reads the locally stored categories instead. On an error, the
 * local read is handed to showSDKError. invoke takes the base URL. On a response, work moves to
 * dbScope, where each category is stamped with the builder's profileUid. Local categories whose
 * ids are missing from the response are deleted, and the rest are saved. Both the cloud path and
 * the local path report code 200 to hSuccessListener on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.CustomCategoryResponseModel
import com.dorvobex.purplesdk.sdkutils.f_2 as RequestBuilder
import kotlinx.coroutines.launch
import rd.a_2 as UrlUtils
import sd.a_2 as ModelConverters
import vd.c_2 as SdkCallback

internal class FetchCategoriesByProfileIdFromCloud(private val builder: RequestBuilder, private val request: PMediaMCloudPlaylistRequest) :
    (String) -> Unit {

    override fun invoke(baseUrl: String) {
        // With a null profileId no request is made, and the run branch goes straight to the local
        // read.
        builder.profileId?.let {

            val pathWithParams = UrlUtils.join(baseUrl, it)
            request.pSMediaManagementCloudApiRepository.fetchFromUrl(pathWithParams, object : SdkCallback {

                override fun onSdkError(throwable: Throwable) {
                    super.onSdkError(throwable)
                    // The local read is passed as a lambda, so showSDKError decides whether cached
                    // categories are delivered.
                    request.showSDKError(throwable, { fetchCategoryFromLocalByUid(request, builder) })
                }

                override fun onSdkResponse(response: Any?) {
                    super.onSdkResponse(response)
                    request.dbScope.launch {


                        /**
                         * save response to database
                         */

                        if (response is List<*> && (response.isEmpty() || response.first() is CustomCategoryResponseModel)) {
                            // Elements that are not category models are dropped. An empty list
                            // also passes the check, which leaves remoteIds empty and deletes
                            // every local category that has an id.
                            val lists = response.mapNotNull { it as? CustomCategoryResponseModel }
                            /**
                             * set profileUId to apiResponse
                             */
                            lists.forEach { it.profile_uid = builder.profileUid }
                            response.filterIsInstance<CustomCategoryResponseModel>().forEach {
                                it.profile_uid = builder.profileUid
                            }


                            /**
                             * delete categories (if not exist in api response)
                             */

                            val categories = request.psDatabase.customCategoryDao().getCategoriesByUid(request.psData.currentUser().uid, builder.profileUid!!)
                            val remoteIds = lists.mapNotNull { it.get_id() }.toSet()

                            // Example: local ids {a, b, c} and remote ids {a, c} delete only b.
                            // Local rows with a null id are never deleted here.
                            val categoriesToDelete = categories.filter { it.get_id() != null && !remoteIds.contains(it.get_id()) }
                            if (categoriesToDelete.isNotEmpty()) {
                                request.psDatabase.customCategoryDao().deleteByUids(categoriesToDelete.map { it.uid })
                            }


                            /**
                             * save categories to database
                             */

                            request.psDatabase.customCategoryDao().saveCategories(lists, request.psData.currentUser().uid, builder.profileUid!!)


                        }
                        // Runs even when the response is not a category list, forwarding the raw
                        // response with code 200.
                        launchOnMain {
                            request.hSuccessListener?.invoke(200, response)
                        }

                    }
                }

                override fun onSdkToken(s: String) {
                    super.onSdkToken(s)
                }


            })
        } ?: run {
            fetchCategoryFromLocalByUid(request, builder)
        }
    }


    companion object {


        fun fetchCategoryFromLocalByUid(request: PMediaMCloudPlaylistRequest, builder: RequestBuilder) {
            request.dbScope.launch {
                // A null profileUid skips the query, so the listener receives null with code 200.
                val categories = builder.profileUid?.let {
                    request.psDatabase.customCategoryDao().getCategoriesByProfileId(builder.profileId, it)
                }
                val localCategories = categories?.map { ModelConverters.toResponseModel(it, builder.profileUid) }

                launchOnMain {
                    request.hSuccessListener?.invoke(200, localCategories)
                }
            }
        }
    }
}
