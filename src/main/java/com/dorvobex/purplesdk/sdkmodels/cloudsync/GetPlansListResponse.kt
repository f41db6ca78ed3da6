/*
 * Holds a nullable PlanInfo list plus status and message, all defaulting to null.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

data class GetPlansListResponse(
    val data: List<PlanInfo>? = null,
    val message: String? = null,
    val status: String? = null
)
