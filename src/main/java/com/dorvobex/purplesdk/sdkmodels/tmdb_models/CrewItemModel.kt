/*
 * Holds one crew member's entry decoded from JSON by Gson, with each property bound to its
 * snake_case key through @SerializedName.
 */
package com.dorvobex.purplesdk.sdkmodels.tmdb_models

import com.google.gson.annotations.SerializedName
import com.dorvobex.purplesdk.sdkmodels.BaseModel

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can use it and leave absent keys at their defaults: 0, 0.0 or false for numbers and flags, and
 * null for strings. Equality and hashCode cover all eleven mutable vars.
 */
data class CrewItemModel(@SerializedName("gender") var gender: Int = 0,
                         @SerializedName("credit_id") var creditId: String? = null,
                         @SerializedName("known_for_department") var knownForDepartment: String? = null,
                         @SerializedName("original_name") var originalName: String? = null,
                         @SerializedName("popularity") var popularity: Double = 0.0,
                         @SerializedName("name") var name: String? = null,
                         @SerializedName("profile_path") var profilePath: String? = null,
                         @SerializedName("id") var id: Int = 0,
                         @SerializedName("adult") var adult: Boolean = false,
                         @SerializedName("department") var department: String? = null,
                         @SerializedName("job") var job: String? = null

) : BaseModel()
