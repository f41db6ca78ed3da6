/*
 * Delivers the given Long value unchanged to the callback in a single call.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

inline fun searchAndSortByCategoryCount (
    onDbOperation: (Long) -> Unit,
    temp : Long
){
    onDbOperation(temp)
}
