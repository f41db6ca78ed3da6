/*
 * Passes a Long count straight to the caller's callback, unchanged.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal suspend fun deliverSearchAndSortCount(
    onDbOperation: (Long) -> Unit,
    temp: Long
) {
    onDbOperation(temp)
}

/**
 * JvmName is needed because both overloads erase to one JVM signature.
 */
@JvmName("deliverSearchAndSortCount2")
suspend fun deliverSearchAndSortCount(onDbOperation: (Long?)->Unit, temp:Long){
    onDbOperation.invoke(temp)
}
