/*
 * Invokes the callback once with the single model it was handed.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

suspend fun emitSeriesByName(onDbOperation: (SeriesModel) -> Unit, model: SeriesModel) {

    onDbOperation.invoke(model)

}
