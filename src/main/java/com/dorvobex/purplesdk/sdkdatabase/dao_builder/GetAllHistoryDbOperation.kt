/*
 * Hands a possibly null history list unchanged to the callback, on the calling thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel

internal inline fun getAllHistoryDbOperation(
    crossinline onDbOperation: (MutableList<ContentHistoryModel>?) -> Unit,
    temp: MutableList<ContentHistoryModel>?,
) {
    onDbOperation(temp)
}
