/*
 * Hands the nullable series model straight to the callback, synchronously, with no checks.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

internal fun seriesByNameReleaseDate(onDbOperation: (SeriesModel?) -> Unit, model: SeriesModel?) =
    onDbOperation(model)
