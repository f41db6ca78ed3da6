package com.dorvobex.purplesdk.sdkmodels.search_tmdb

import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.google.gson.annotations.SerializedName

/** A TMDB person search answer (search/person). */
data class SearchActorTmdbModel(
    @SerializedName("page") var page: Int = 0,
    @SerializedName("total_results") var totalResults: Int = 0,
    @SerializedName("results") var results: List<SearchActorItem>? = null
) : BaseModel()

/** One person found by a TMDB search. */
data class SearchActorItem(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("profile_path") var profilePath: String? = null,
    @SerializedName("known_for_department") var knownForDepartment: String? = null
) : BaseModel()
