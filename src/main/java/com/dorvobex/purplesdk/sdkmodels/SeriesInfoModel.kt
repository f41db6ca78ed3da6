package com.dorvobex.purplesdk.sdkmodels

import java.util.ArrayList

/**
 * The seasons and episodes of one series, parsed from the panel's get_series_info answer.
 */
data class SeriesInfoModel(
    var name: String? = null,
    var seasonList: ArrayList<Seasons>? = null,
    var episodesList: ArrayList<Episodes>? = null
) : BaseModel()
