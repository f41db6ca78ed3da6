/*
 * Forwards the given list unchanged to the callback exactly once, without filtering.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

suspend fun deliverSearchAndSortByFavorite(onDbOperation: (List<VodModel>?)->Unit, temp: List<VodModel>){
    onDbOperation.invoke(temp)
}
