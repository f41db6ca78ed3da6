package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

/**
 * The list is neither copied nor filtered; the callback gets this exact reference.
 */
suspend fun deliverSearchAndSortPage(onDbOperation: (List<VodModel>?)->Unit, temp:List<VodModel>){
    onDbOperation.invoke(temp)
}
