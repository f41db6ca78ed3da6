/*
 * Stores a Long count and passes it to the stored callback on each invoke.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

class SearchAndSortByCategoryCountAction(private val onDbOperation: (Long) -> Unit,
                                         private val temp: Long
) {
    operator fun invoke() {
        onDbOperation.invoke(temp)
    }
}
