/*
 * Counts favorites for live TV, movies and shows, each defaulting to zero.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement

data class FavoriteCountsModel(
    val live_tv: Int? = 0,
    val movie: Int? = 0,
    val show: Int? = 0
)
