/*
 * Passes the VodKeywordFts list to the callback unchanged, whether empty or not, on the calling
 * thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts

internal fun keywordCallback(
    onDbOperation: (List<VodKeywordFts>) -> Unit,
    keywords: List<VodKeywordFts>,
) {
    onDbOperation(keywords)
}
