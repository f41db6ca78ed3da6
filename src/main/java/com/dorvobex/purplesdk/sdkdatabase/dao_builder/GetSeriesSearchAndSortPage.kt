/*
 * Forwards the given series list as is to the callback, in a single call.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

inline fun getSeriesSearchAndSortPage (
    onDbOperation: (List<SeriesModel>) -> Unit,
    temp : List<SeriesModel>
){
    onDbOperation(temp)
}
