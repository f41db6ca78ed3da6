/*
 * Calls the callback with the list as given; nothing is shuffled here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

suspend fun emitRandomSeries(onDbOperation: (List<SeriesModel>) -> Unit, items: List<SeriesModel>) {

    onDbOperation.invoke(items)

}
