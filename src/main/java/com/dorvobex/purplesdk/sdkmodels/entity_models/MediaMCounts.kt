/*
 * Holds per-category totals that Room maps from result columns named live_tv, movie and show.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import java.io.Serializable

data class MediaMCounts(
    @ColumnInfo("live_tv")
    var live_tv: Int = 0,
    @ColumnInfo("movie")
    var movie: Int = 0,
    @ColumnInfo("show")
    var show: Int = 0
) :
    Serializable
