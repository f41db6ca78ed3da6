/*
 * Reads recently added live channels for the current connection from the database, then passes
 * that list to the callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

suspend fun getRecentlyAddedScopeOff(dao: LiveTvDaoBuilder, isCatchup: Boolean, isExcludeHidden: Boolean, showHiddenChannel: Boolean, limit: Int, onDbOperation: (List<LiveChannelModel>) -> Unit){
    // The uid from connectionModel scopes the query to one connection, and the catch-up, hidden
    // flags and limit reach the DAO unchanged.
    val recentlyAdded: List<LiveChannelModel> = dao.psDatabase.liveChannelDao().getRecentlyAddedScopeOff(dao.connectionModel.getUid(),isCatchup, isExcludeHidden, showHiddenChannel, limit)
    onDbOperation.invoke(recentlyAdded)
}
