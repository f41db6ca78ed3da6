/*
 * Hands the given movie list to the callback as is, never reordering or filtering it.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

internal suspend fun deliverVodGenreGroupByPreIds(
    onDbOperation: (temp: List<VodModel>) -> Unit,
    temp: List<VodModel>
) {
    onDbOperation.invoke(temp)
}
