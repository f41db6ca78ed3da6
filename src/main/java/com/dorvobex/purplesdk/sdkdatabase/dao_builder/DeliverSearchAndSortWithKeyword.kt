package com.dorvobex.purplesdk.sdkdatabase.dao_builder

/**
 * Hands the keyword result list to the callback unchanged; an empty list is still delivered.
 */
internal suspend fun deliverSearchAndSortWithKeyword(
    onDbOperation: (List<com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel>) -> Unit,
    temp: List<com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel>
) {
    onDbOperation(temp)
}
