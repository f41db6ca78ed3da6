/*
 * Calls the callback once with no arguments, inlined into the caller.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

inline fun resetFavouriteSeries (
    onDbOperation: () -> Unit
){
    onDbOperation()
}
