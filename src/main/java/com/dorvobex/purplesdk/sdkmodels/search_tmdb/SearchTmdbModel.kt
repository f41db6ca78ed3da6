package com.dorvobex.purplesdk.sdkmodels.search_tmdb

import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.google.gson.annotations.SerializedName

/** A TMDB title search answer (search/movie or search/tv). */
data class SearchTmdbModel(
    @SerializedName("page") var page: Int = 0,
    @SerializedName("total_results") var totalResults: Int = 0,
    @SerializedName("results") var results: List<SearchTmdbItem>? = null
) : BaseModel()

/** One title found by a TMDB search. */
data class SearchTmdbItem(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("title") var title: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("overview") var overview: String? = null,
    @SerializedName("poster_path") var posterPath: String? = null
) : BaseModel()
