/*
 * Passes the given series list unchanged to the callback, inlined at each call site.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

inline fun getSeriesSearchAndSortByFavorite (
    onDbOperation: (List<SeriesModel>) -> Unit,
    temp : List<SeriesModel>
){
    onDbOperation(temp)
}
