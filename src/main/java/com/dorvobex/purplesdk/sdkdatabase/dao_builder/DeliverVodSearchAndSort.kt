/*
 * Passes the movie list straight to the callback, keeping whatever order it already has.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

internal suspend fun deliverVodSearchAndSort(
    onDbOperation: (temp: List<VodModel>) -> Unit,
    temp: List<VodModel>
) {
    onDbOperation.invoke(temp)
}
