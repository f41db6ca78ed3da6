/*
 * Holds the mkv and mp4 link strings of one entry; either is null when its key is absent.
 */
package com.dorvobex.purplesdk.sdkmodels.actor_content_model

import com.google.gson.annotations.SerializedName

data class ContentLinksModel(
    @SerializedName("mkv")
    val mkv: String?,
    @SerializedName("mp4")
    val mp4: String?
)
