/*
 * Invokes the callback one time with the same list it received, untouched.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

inline fun searchAndSort (
    onDbOperation: (List<SeriesModel>) -> Unit,
    temp : List<SeriesModel>
){
    onDbOperation(temp)
}
