/*
 * Delivers the list unchanged to the callback once; an empty list is passed through as-is.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

suspend fun deliverSearchAndSortCategory(onDbOperation: (List<VodModel>?)->Unit, temp: List<VodModel>){
    onDbOperation.invoke(temp)
}
