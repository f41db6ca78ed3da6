/*
 * Keeps a VodModel list and hands that same list to the callback on each run call.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

internal class SearchAndSortByCategory1Operation(
    private val onDbOperation: (List<VodModel>) -> Unit,
    private val temp: List<VodModel>
) {
    fun run() {
        onDbOperation.invoke(temp)
    }
}
