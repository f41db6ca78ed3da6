package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

/**
 * Hands the list over as given; an empty list still invokes the callback.
 */
internal fun seriesGenreGroup(onDbOperation: (List<SeriesModel>) -> Unit, list: List<SeriesModel>) =
    onDbOperation(list)
