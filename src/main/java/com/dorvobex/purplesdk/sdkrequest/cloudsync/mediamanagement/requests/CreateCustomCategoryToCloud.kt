/*
 * Creates a custom category by posting profile id, name, content type and an optional position
 * through the cloud repository, with CustomCategoryCallback handling the reply.
 * insertLocalCategory is the shared end point: it stores the category on dbScope, using the cloud
 * model when one is given, and then reports success on the main side. When g_2.s yields null, no
 * request is sent and the category is stored locally straight away.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.CustomCategoryResponseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel
import com.dorvobex.purplesdk.sdkutils.f_2

import kotlinx.coroutines.launch

import rd.a_2
import rd.g_2
import sd.a_2 as sd_a2

class CreateCustomCategoryToCloud(
    private val builder: f_2,
    private val request: PMediaMCloudPlaylistRequest,
) {
    operator fun invoke(
        baseUrl: String,
        categoryName: String,
        contentType: String,
    ) {
        // The elvis fallback runs only when g_2.s returns null, and then passes no cloud model.
        g_2.s(builder.u()) { profileId: String ->
            val parameters = HashMap<String, Any>()
            parameters["profile_id"] = profileId
            parameters["category_name"] = categoryName
            parameters["content_type"] = contentType
            // Position is optional and is added only when builder.t() is non-null, converted with
            // toInt.
            val position = builder.t()
            if (position != null) {
                parameters["position"] = position.toInt()
            }

            val postUrl = a_2.B(baseUrl)
            request.pSMediaManagementCloudApiRepository.T(
                postUrl,
                parameters,
                CustomCategoryCallback(request, builder, categoryName, contentType)
            )
        } ?: insertLocalCategory(request, builder, categoryName, contentType, null)
    }
}

/**
 * Called from invoke's fallback and from both CustomCategoryCallback paths.
 */
fun insertLocalCategory(
    request: PMediaMCloudPlaylistRequest,
    builder: f_2,
    categoryName: String,
    contentType: String,
    customCategoryResponseModel: CustomCategoryResponseModel?,
) {
    request.dbScope.launch {
        // Use the category returned by the cloud if there is one, otherwise build a local one
        val customCategory = customCategoryResponseModel?.let { sd_a2.d(it) }?.copy(
            uid = request.psData.b().uid,
            playlistId = builder.v()!!,
        ) ?: CustomCategoryModel(
            uid = request.psData.b().uid,
            categoryId = null,
            categoryUid = null,
            categoryName = categoryName,
            contentType = contentType,
            position = 0,
            profileId = builder.u(),
            playlistId = builder.v()!!,
        )
        // Success is posted only after this insert, so hSuccessListener fires with 200 whether or
        // not the cloud call succeeded.
        request.psDatabase.W0().i(customCategory)
        launchOnMain {
            request.hSuccessListener?.invoke(200, "Category created successfully")
        }
    }
}
