/*
 * Hands a result page to the caller's callback unchanged, with one overload for series lists and
 * one for VOD lists.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

internal suspend fun deliverSearchAndSortPage(
    onDbOperation: (List<com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel>) -> Unit,
    temp: List<com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel>
) {
    onDbOperation(temp)
}


/**
 * Both overloads erase alike, hence the JvmName.
 */
@JvmName("deliverSearchAndSortPage2")
suspend fun deliverSearchAndSortPage(onDbOperation: (List<VodModel>?)->Unit, temp:List<VodModel>){
    onDbOperation.invoke(temp)
}
