package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

/**
 * Delivers the list in its given order; the callback runs even when empty.
 */
internal fun seriesRecentlyAdded(onDbOperation: (List<SeriesModel>) -> Unit, list: List<SeriesModel>) =
    onDbOperation(list)
