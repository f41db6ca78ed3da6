package com.dorvobex.purplesdk.sdkmodels.tmdb_models

import com.google.gson.annotations.SerializedName
import com.dorvobex.purplesdk.sdkmodels.BaseModel

/** One actor of TMDB's credits.cast list, shaped like CrewItemModel. */
data class CastItemModel(@SerializedName("gender") var gender: Int = 0,
                         @SerializedName("credit_id") var creditId: String? = null,
                         @SerializedName("known_for_department") var knownForDepartment: String? = null,
                         @SerializedName("original_name") var originalName: String? = null,
                         @SerializedName("popularity") var popularity: Double = 0.0,
                         @SerializedName("name") var name: String? = null,
                         @SerializedName("profile_path") var profilePath: String? = null,
                         @SerializedName("id") var id: Int = 0,
                         @SerializedName("adult") var adult: Boolean = false,
                         @SerializedName("character") var character: String? = null,
                         @SerializedName("order") var order: Int = 0
) : BaseModel()
