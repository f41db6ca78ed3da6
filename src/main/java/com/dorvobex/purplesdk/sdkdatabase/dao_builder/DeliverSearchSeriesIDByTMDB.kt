/*
 * Forwards a looked-up series ID, possibly null, to the callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal suspend fun deliverSearchSeriesIDByTMDB(
    onDbOperation: (String?) -> Unit,
    result: String?
) {
    onDbOperation(result)
}
