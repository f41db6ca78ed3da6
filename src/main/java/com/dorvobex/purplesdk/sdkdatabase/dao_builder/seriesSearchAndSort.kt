package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

/**
 * Passes results through unchanged; any sorting must already be applied.
 */
internal fun seriesSearchAndSort(onDbOperation: (List<SeriesModel>) -> Unit, list: List<SeriesModel>) =
    onDbOperation(list)
