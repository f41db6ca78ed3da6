/*
 * Wraps the list of title entries that Gson reads from the JSON key content.
 */
package com.dorvobex.purplesdk.sdkmodels.actor_content_model

import com.google.gson.annotations.SerializedName

data class ActorsMovieSeriesListModel(
    @SerializedName("content")
    val content: List<ActorShowListContentModel>? = emptyList()
)
