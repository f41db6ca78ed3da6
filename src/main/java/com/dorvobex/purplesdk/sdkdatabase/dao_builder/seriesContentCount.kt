/*
 * Hands the given Long count to the callback synchronously, zero included.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal fun seriesContentCount(onDbOperation: (Long) -> Unit, model: Long) =
    onDbOperation(model)
