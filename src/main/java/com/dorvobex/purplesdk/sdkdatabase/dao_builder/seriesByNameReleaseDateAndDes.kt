/*
 * Passes the possibly null series to the callback unchanged, on the caller's thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

internal fun seriesByNameReleaseDateAndDes(onDbOperation: (SeriesModel?) -> Unit, model: SeriesModel?) =
    onDbOperation(model)
