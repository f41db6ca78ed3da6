/*
 * Forwards the optional series model to the callback at once, without filtering or copying.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

internal fun seriesBySeriesIdScopeOff(onDbOperation: (SeriesModel?) -> Unit, model: SeriesModel?) =
    onDbOperation(model)
