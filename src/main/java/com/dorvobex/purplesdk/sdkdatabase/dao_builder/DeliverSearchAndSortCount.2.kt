package com.dorvobex.purplesdk.sdkdatabase.dao_builder

/**
 * Delivers the count as-is; zero is passed through and null never is.
 */
suspend fun deliverSearchAndSortCount(onDbOperation: (Long?)->Unit, temp:Long){
    onDbOperation.invoke(temp)
}
