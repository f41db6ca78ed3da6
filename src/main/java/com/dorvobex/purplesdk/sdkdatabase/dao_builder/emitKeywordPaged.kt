/*
 * Forwards the items to the callback in one call, without filtering them.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts

suspend fun emitKeywordPaged(onDbOperation: (List<SeriesKeywordFts>) -> Unit, items: List<SeriesKeywordFts>) {

    onDbOperation.invoke(items)

}
