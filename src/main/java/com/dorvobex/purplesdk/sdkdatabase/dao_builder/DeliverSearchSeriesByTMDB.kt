/*
 * Passes a series lookup result, possibly null, straight to the caller's callback without
 * suspending.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal suspend fun deliverSearchSeriesByTMDB(
    onDbOperation: (com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel?) -> Unit,
    result: com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel?
) {
    onDbOperation(result)
}
