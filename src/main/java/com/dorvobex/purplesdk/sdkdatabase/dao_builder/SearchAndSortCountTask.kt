/*
 * Carries a count value and delivers it to the callback when run is called.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal class SearchAndSortCountTask(
    private val onDbOperation: (Long) -> Unit,
    private val temp: Long
) {

    suspend fun run(){
        onDbOperation.invoke(temp)
    }

}
