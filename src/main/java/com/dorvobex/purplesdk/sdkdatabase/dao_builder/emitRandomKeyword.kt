/*
 * Invokes the callback once with the list exactly as received, order kept.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts

suspend fun emitRandomKeyword(onDbOperation: (List<SeriesKeywordFts>) -> Unit, items: List<SeriesKeywordFts>) {

    onDbOperation.invoke(items)

}
