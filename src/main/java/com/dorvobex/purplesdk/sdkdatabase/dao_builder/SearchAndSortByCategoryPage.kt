/*
 * The list reaches the callback exactly as given, and an empty list is passed through too.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

inline fun searchAndSortByCategoryPage (
    onDbOperation: (List<SeriesModel>) -> Unit,
    temp : List<SeriesModel>
){
    onDbOperation(temp)
}
