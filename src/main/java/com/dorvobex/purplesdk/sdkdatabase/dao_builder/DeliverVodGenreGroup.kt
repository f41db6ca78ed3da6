/*
 * Forwards a list of movie models to the callback without filtering, sorting or copying.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

internal suspend fun deliverVodGenreGroup(
    onDbOperation: (temp: List<VodModel>) -> Unit,
    temp: List<VodModel>
) {
    onDbOperation.invoke(temp)
}
