/*
 * Passes the given nullable history model straight to the callback, with no thread switch.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel

internal inline fun getHistoryBySeriesIdDbOperation(
    crossinline onDbOperation: (ContentHistoryModel?) -> Unit,
    model: ContentHistoryModel?,
) {
    onDbOperation(model)
}
