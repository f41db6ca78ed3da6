/*
 * Captures a VodModel list at construction; each run call invokes the callback with exactly that
 * list.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

internal class VodSearchAndSortPageOperation(
    private val onDbOperation: (List<VodModel>) -> Unit,
    private val temp: List<VodModel>
) {
    fun run() {
        onDbOperation.invoke(temp)
    }
}
