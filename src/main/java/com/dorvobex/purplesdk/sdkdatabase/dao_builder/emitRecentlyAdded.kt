/*
 * Delivers the list to the callback directly, with no sorting or copying.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

suspend fun emitRecentlyAdded(onDbOperation: (List<SeriesModel>) -> Unit, items: List<SeriesModel>) {

    onDbOperation.invoke(items)

}
