/*
 * Holds a fixed Long count and gives it to the callback whenever invoke is called.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

class SearchAndSortByFavoriteCountAction(private val onDbOperation: (Long) -> Unit,
                                         private val temp: Long
) {
    operator fun invoke() {
        onDbOperation.invoke(temp)
    }
}
