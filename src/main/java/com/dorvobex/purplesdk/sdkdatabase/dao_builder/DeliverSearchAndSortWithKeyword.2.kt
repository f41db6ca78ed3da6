package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

/**
 * Any exception thrown by onDbOperation propagates to the caller uncaught.
 */
suspend fun deliverSearchAndSortWithKeyword(onDbOperation: (List<VodModel>?)->Unit, temp: List<VodModel>){
    onDbOperation.invoke(temp)
}
