package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

/**
 * Passes the list through unchanged, empty or not, with no filtering.
 */
internal fun seriesListByName(onDbOperation: (List<SeriesModel>) -> Unit, list: List<SeriesModel>) =
    onDbOperation(list)
