/*
 * Forwards the stored VodModel list to the callback on run; no filtering or sorting happens here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

internal class SearchAndSortByCategory2Operation(
    private val onDbOperation: (List<VodModel>) -> Unit,
    private val temp: List<VodModel>
) {
    fun run() {
        onDbOperation.invoke(temp)
    }
}
