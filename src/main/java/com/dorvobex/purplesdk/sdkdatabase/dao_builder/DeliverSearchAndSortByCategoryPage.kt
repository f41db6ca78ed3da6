/*
 * Passes the given VodModel list, unchanged, to the supplied callback exactly once.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

suspend fun deliverSearchAndSortByCategoryPage(onDbOperation: (List<VodModel>?)->Unit, temp: List<VodModel>){
    // Runs in the caller's coroutine and never suspends, although the callback type allows null.
    onDbOperation.invoke(temp)
}
