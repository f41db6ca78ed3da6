/*
 * Holds one custom category with its position and profile; every field is mutable, and profile_uid
 * defaults to 0.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement

data class CustomCategoryResponseModel(
    var _id: String?,
    var category_id: String?,
    var category_name: String?,
    var content_type: String?,
    var position: Int?,
    var profile_id: String?,
    var profile_uid: Long? = 0L
)
