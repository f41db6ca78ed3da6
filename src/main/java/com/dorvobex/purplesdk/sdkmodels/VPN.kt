/*
 * Describes one VPN server entry that Gson reads from JSON, where the "file" key fills url.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists, and keys missing from the
 * JSON stay empty strings.
 */
data class VPN(
    @field:Expose
    @SerializedName("country")
    val country: String = "",

    @field:Expose
    @SerializedName("city")
    val city: String = "",

    @field:Expose
    @SerializedName("file")
    val url: String = "",

    @field:Expose
    @SerializedName("username")
    val username: String = "",

    @field:Expose
    @SerializedName("password")
    val password: String= "",
)
