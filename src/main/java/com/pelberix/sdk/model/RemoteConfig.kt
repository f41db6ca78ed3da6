/*
 * Holds a product configuration read from JSON through a generated Moshi adapter. Only productId
 * and distId are required. Equality is customised so that configs compare by identity fields and
 * workers settings, not by every property.
 */
package com.pelberix.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteConfig(
    @Json(name = "description")
    val description: String?,

    @Json(name = "productId")
    val productId: String,

    @Json(name = "distId")
    val distId: String,

    @Json(name = "logoUrl")
    val logoUrl: String?,

    @Json(name = "clientId")
    val clientId: String?,

    @Json(name = "workers")
    val workersConfig: Map<String, Any?>?,

    @Json(name = "featureFlags")
    val featureFlags: Map<String, Any?>?
) {
    // Only product, distribution and workers config take part; a missing workers config matches any other.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteConfig) return false
        if (productId != other.productId) return false
        if (distId != other.distId) return false
        // Example: two configs with the same product and distribution, one with workers null and
        // one with workers {"a":1}, are equal here.
        return workersConfig == null || other.workersConfig == null || workersConfig == other.workersConfig
    }

    /**
     * Hashes only productId and distId. Equal configs always share these two fields, so they get
     * the same hash even when their workers configs differ because one side is null.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + distId.hashCode()
        return result
    }
}
