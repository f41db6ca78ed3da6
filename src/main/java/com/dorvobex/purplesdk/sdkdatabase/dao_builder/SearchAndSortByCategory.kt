/*
 * Because the function is inline, the callback body runs at the call site with this list.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

inline fun searchAndSortByCategory (
    onDbOperation: (List<SeriesModel>) -> Unit,
    temp : List<SeriesModel>
){
    onDbOperation(temp)
}
