/*
 * Forwards the VodKeywordFts list directly to the supplied callback, unfiltered and unchanged,
 * including an empty list.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts

internal fun keywordPagedCallback(
    onDbOperation: (List<VodKeywordFts>) -> Unit,
    keywords: List<VodKeywordFts>,
) {
    onDbOperation(keywords)
}
