package com.dorvobex.purplesdk.sdkdatabase.dao_builder

/**
 * Hands the page list to the callback as is; an empty list still invokes it.
 */
internal suspend fun deliverSearchAndSortPage(
    onDbOperation: (List<com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel>) -> Unit,
    temp: List<com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel>
) {
    onDbOperation(temp)
}
