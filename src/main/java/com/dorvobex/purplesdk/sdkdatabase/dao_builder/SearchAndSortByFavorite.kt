/*
 * Passes the list straight through to the callback, and the function does no sorting itself.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

inline fun searchAndSortByFavorite (
    onDbOperation: (List<SeriesModel>) -> Unit,
    temp :  List<SeriesModel>
){
    onDbOperation(temp)
}
