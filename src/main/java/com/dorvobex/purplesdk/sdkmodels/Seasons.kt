package com.dorvobex.purplesdk.sdkmodels

/**
 * One season of a series as the panel's get_series_info answer lists it under "seasons".
 */
data class Seasons(
    var air_date: String? = null,
    var episode_count: Int = 0,
    var id: String? = null,
    var name: String? = null,
    var overview: String? = null,
    var season_number: String? = null,
    var cover: String? = null,
    var cover_big: String? = null
) : BaseModel()
