/*
 * Forwards a possibly null history model unchanged to the callback, without any query or thread
 * switch.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel

internal  inline fun getLastPlayedLiveTvDbOperation(
    crossinline onDbOperation: (ContentHistoryModel?) -> Unit,
    model: ContentHistoryModel?,
) {
    onDbOperation(model)
}
