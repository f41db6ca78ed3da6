/*
 * Invokes the callback with the given series, null included, and returns its Unit result.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

internal fun seriesBySeriesId(onDbOperation: (SeriesModel?) -> Unit, model: SeriesModel?) =
    onDbOperation(model)
