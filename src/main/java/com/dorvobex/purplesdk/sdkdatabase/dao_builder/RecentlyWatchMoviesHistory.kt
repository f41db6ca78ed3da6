/*
 * Forwards the given movie history list straight to the callback a single time; no database access
 * happens here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.recentlyWatchMoviesHistory(
    onDbOperation: (List<ContentHistoryModel>) -> Unit,
    temp: List<ContentHistoryModel>
) {
    onDbOperation(temp)
}
