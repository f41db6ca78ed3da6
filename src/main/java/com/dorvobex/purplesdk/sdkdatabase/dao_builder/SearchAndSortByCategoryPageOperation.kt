/*
 * Delivers the VodModel list captured at construction to the callback each time run is called.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

internal class SearchAndSortByCategoryPageOperation(
    private val onDbOperation: (List<VodModel>) -> Unit,
    private val temp: List<VodModel>
) {
    fun run() {
        onDbOperation.invoke(temp)
    }
}
