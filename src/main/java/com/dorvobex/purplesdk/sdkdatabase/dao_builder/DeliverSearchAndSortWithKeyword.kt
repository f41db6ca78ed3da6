/*
 * Forwards keyword search results to a callback as given; the lists are neither filtered nor
 * reordered here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

internal suspend fun deliverSearchAndSortWithKeyword(
    onDbOperation: (List<com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel>) -> Unit,
    temp: List<com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel>
) {
    onDbOperation(temp)
}


/**
 * The callback accepts null, yet this overload always passes a non-null list.
 */
@JvmName("deliverSearchAndSortWithKeyword2")
suspend fun deliverSearchAndSortWithKeyword(onDbOperation: (List<VodModel>?)->Unit, temp: List<VodModel>){
    onDbOperation.invoke(temp)
}
