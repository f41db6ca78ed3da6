package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every query is scoped to connectionModel.uid, so one builder serves a single connection.
 */
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    internal val psDatabase: PSDatabase,
    internal val connectionModel: ConnectionInfoModel
) {

    /**
     * Fire-and-forget: returns before the delete finishes, so a read issued right after may still
     * see this connection's channels.
     */
    fun deleteAllChannelsByConnectionId() {
        scope.launch {
            psDatabase.channelContract().deleteAllLiveChannelCoroutine(
                connectionModel.uid
            )
        }
    }

    @Deprecated(message = "Deprecated after v-1.1.99 : Use {@link #searchCategoryCatchupChannelPage}")
    fun getCatchupByCategoryDateSortedPageData(
        category_id: String,
        pageSize: Int,
        pageIndex: Int,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            // pageIndex is passed straight through as the query's row offset
            val list = psDatabase.channelContract().getCatchupChannelsByPageIndex(
                categoryId = category_id, connectionId = connectionModel.uid, pageSize = pageSize,
                pageIndex = pageIndex
            )
            // The callback is posted through launchOnMain so the UI consumer receives the list off
            // the database coroutine; callers must not assume it runs before this method returns.
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

}
