/*
 * Forwards a possibly null history model unchanged to the callback; nothing is queried here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel

internal inline fun getHistoryBySeriesIdAndLastWatchedDbOperation(
    crossinline onDbOperation: (ContentHistoryModel?) -> Unit,
    model: ContentHistoryModel?,
) {
    onDbOperation(model)
}
