/*
 * Passes the same list to the callback, forwarding empty lists as well.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts

suspend fun emitKeyword(onDbOperation: (List<SeriesKeywordFts>) -> Unit, items: List<SeriesKeywordFts>) {

    onDbOperation.invoke(items)

}
