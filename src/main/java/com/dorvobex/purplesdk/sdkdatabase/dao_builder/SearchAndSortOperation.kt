/*
 * Stores a VodModel list and forwards it unchanged to the callback whenever run executes.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

internal class SearchAndSortOperation(
    private val onDbOperation: (List<VodModel>) -> Unit,
    private val temp: List<VodModel>
) {
    fun run() {
        onDbOperation.invoke(temp)
    }
}
