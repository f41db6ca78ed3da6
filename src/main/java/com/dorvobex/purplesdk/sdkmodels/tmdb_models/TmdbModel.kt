package com.dorvobex.purplesdk.sdkmodels.tmdb_models

import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.google.gson.annotations.SerializedName

/** TMDB's movie or TV details with the appended images and credits. */
data class TmdbModel(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("overview") var overview: String? = null,
    @SerializedName("images") var images: ImagesModel? = null,
    @SerializedName("credits") var credits: CreditsModel? = null
) : BaseModel()

/** The cast and crew of a TMDB title. */
data class CreditsModel(
    @SerializedName("cast") var cast: List<CastItemModel>? = null,
    @SerializedName("crew") var crew: List<CrewItemModel>? = null
) : BaseModel()
