/*
 * Gson-mapped peer record; every field is nullable and defaults to null, and only intermediator
 * can be reassigned.
 */
package com.alravo.core.tracking

import com.google.gson.annotations.SerializedName

data class Peer internal constructor(
    @SerializedName("id") val id: String? = null,
    var intermediator: String? = null,
    @SerializedName("asn") val asn: String? = null,
    @SerializedName("country") val country: String? = null
)
