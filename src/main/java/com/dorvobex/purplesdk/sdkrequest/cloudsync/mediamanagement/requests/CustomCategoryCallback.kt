/*
 * Handles the cloud reply to a create-category request by routing both outcomes into
 * insertLocalCategory. On error it shows the SDK error and hands showSDKError a lambda that stores
 * the category without a cloud model. On a CustomCategoryResponseModel it stores the returned
 * model.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.CustomCategoryResponseModel
import com.dorvobex.purplesdk.sdkutils.f_2

import vd.c_2

class CustomCategoryCallback(
    private val request: PMediaMCloudPlaylistRequest,
    private val builder: f_2,
    private val categoryName: String,
    private val contentType: String,
) : c_2 {
    override fun onSdkError(t: Throwable) {
        super.onSdkError(t)
        request.showSDKError(t) {
            insertLocalCategory(
                request,
                builder,
                categoryName,
                contentType,
                null
            )
        }
    }

    /**
     * Results of any other type cause no insert and no success callback.
     */
    override fun onSdkResponse(result: Any?) {
        super.onSdkResponse(result)
        if (result is CustomCategoryResponseModel) {
            insertLocalCategory(
                request,
                builder,
                categoryName,
                contentType,
                result
            )
        }
    }
}
