/*
 * Holds one history record. Every field is nullable and mutable, and Serializable lets instances
 * pass through Java serialization.
 */
package com.dorvobex.purplesdk.sdkmodels

import java.io.Serializable

/**
 * Only _id and profileUId have defaults, so callers must pass every other field.
 */
data class HistoryAPIResponseModel(

    var _id:String? = "",


    var content_id:String?,
    var content_type:String?,
    var content_url:String?,
    var episode:String?,
    var history_id:String?,
    var profile_id:String?,
    var progress: Int?,
    var season:String?,
    var skiptime:String?,
    var timestamp:String?,
    var content_image_url : String? ,
    var lastwatch_time : Long? ,


    var profileUId :Long? = null

): Serializable
