/*
 * Forwards a nullable list of movie models to the callback in one call.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

internal suspend fun deliverRandomMovies(
    onDbOperation: (temp: List<VodModel>) -> Unit, temp: List<VodModel>?
) {
    // Null becomes an empty list, so the callback never receives null.
    onDbOperation.invoke(temp ?: emptyList())
}
