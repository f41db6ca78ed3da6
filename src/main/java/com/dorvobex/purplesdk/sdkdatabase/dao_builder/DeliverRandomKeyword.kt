/*
 * Passes a list of VodKeywordFts records to the callback exactly as given, without filtering.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts

internal suspend fun deliverRandomKeyword(
    onDbOperation: (temp: List<VodKeywordFts>) -> Unit, temp: List<VodKeywordFts>
) {
    onDbOperation.invoke(temp)
}
