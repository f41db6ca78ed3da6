package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import dao.FavouriteCatchupCountCallable
import dao.FavouriteCountCallable
import app.database.dao.KeyedFlagUpdateCallable
import app.database.dao.LiveChannelDaoImpl
import app.database.dao.LoadLiveChannelList
import app.database.dao.RoomQueryBuilder
import dao.TotalCountCallable
import util.DbQueryUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every query is limited to connectionModel.uid. Results reach the callbacks through launchOnMain.
 */
class LiveTvDaoBuilder private constructor(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortByFavoriteCatchup} - removed pagination for favorite as it not required")
    fun getTotalFavouriteCatchupChannels(onDbOperation: (Long) -> Unit) {
        scope.launch{
            val channelDao = (psDatabase.channelContract() as LiveChannelDaoImpl)
            val sql = "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND tv_archive = '1' AND favourite = '1'"
            // The single placeholder is bound to the connection uid, so the count covers only this
            // connection. tv_archive and favourite are compared as the text '1'.
            val roomSQLiteQuery = RoomQueryBuilder.prepareStatement(
                channelDao,
                sql,
                1,
                1,
                connectionModel.uid
            )
            val total = CoroutinesRoom.execute(
                channelDao.db,
                false,
                DbQueryUtil.createCancellationSignal(),
                FavouriteCatchupCountCallable(channelDao, roomSQLiteQuery)
            )
            // The count runs on the scope's dispatcher, and the callback is then delivered on the
            // main thread.
            launchOnMain { onDbOperation.invoke(total) }
        }
    }

    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortByFavorite}")
    fun getTotalFavouriteLiveTvCount(onDbOperation: (Long) -> Unit) {
        scope.launch{
            val channelDao = (psDatabase.channelContract() as LiveChannelDaoImpl)
            val sql = "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND favourite = '1'"
            val roomSQLiteQuery = RoomQueryBuilder.prepareStatement(
                channelDao,
                sql,
                1,
                1,
                connectionModel.uid
            )
            val total = CoroutinesRoom.execute(
                channelDao.db,
                false,
                DbQueryUtil.createCancellationSignal(),
                FavouriteCountCallable(channelDao, roomSQLiteQuery)
            )
            launchOnMain { onDbOperation.invoke(total) }
        }
    }

    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortCount}")
    fun getTotalLiveTvCount(onDbOperation: (Long) -> Unit) {
        scope.launch{
            val channelDao = (psDatabase.channelContract() as LiveChannelDaoImpl)
            val sql = "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ?"
            val roomSQLiteQuery = RoomQueryBuilder.prepareStatement(
                channelDao,
                sql,
                1,
                1,
                connectionModel.uid
            )
            val total = CoroutinesRoom.execute(
                channelDao.db,
                false,
                DbQueryUtil.createCancellationSignal(),
                TotalCountCallable(channelDao, roomSQLiteQuery)
            )
            launchOnMain { onDbOperation.invoke(total) }
        }
    }

    /**
     * This is a blocking call on the caller's thread, unlike the other methods here, which launch
     * in the scope.
     */
    fun isChannelHidden(streamId: String): Boolean {
        val channelDao = (psDatabase.channelContract())
        return channelDao.isChannelArchived(streamId, connectionModel.uid)
    }

    fun isEpgCategory(
        categoryId: String,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        onDbOperation: (List<LiveChannelModel>?) -> Unit
    ) {
        scope.launch{
            val channelDao = (psDatabase.channelContract() as LiveChannelDaoImpl)
            // Both flags are bound as 0 or 1 integers, which SQLite's CASE treats as false or
            // true. When showHiddenChannel is true only unhidden rows match, and when
            // isExcludeHidden is true archived rows are also allowed. GROUP BY category_id
            // collapses the result to at most one row per category.
            val sql =
                "SELECT * From LiveChannelModel WHERE connectionId = ? AND category_id = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) GROUP BY category_id"
            // The statement is created with four placeholders, and the uid is bound at index 1.
            // Indexes 2 to 4 must follow the order of the question marks in the SQL.
            val roomSQLiteQuery = RoomQueryBuilder.prepareStatement(
                channelDao,
                sql,
                4,
                1,
                connectionModel.uid
            ).apply {
                // Because categoryId is a non-null String, only the bindString branch can run for
                // Kotlin callers.
                if (categoryId == null) bindNull(2) else bindString(2, categoryId)
                bindLong(3, if (showHiddenChannel) 1 else 0)
                bindLong(4, if (isExcludeHidden) 1 else 0)
            }
            val epgCategoryChannels:List<LiveChannelModel> = CoroutinesRoom.execute(
                channelDao.db,
                false,
                DbQueryUtil.createCancellationSignal(),
                LoadLiveChannelList(channelDao, roomSQLiteQuery)
            )
            launchOnMain { onDbOperation.invoke(epgCategoryChannels) }
        }
    }

    /**
     * Reset Favourite channel
     **/
    fun resetFavouriteLiveChannel(onDbOperation: () -> Unit) {
        scope.launch{
            val channelDao = (psDatabase.channelContract() as LiveChannelDaoImpl)
            // The second argument is true because this call writes, so Room runs it inside a
            // transaction.
            CoroutinesRoom.execute(
                channelDao.db,
                true,
                KeyedFlagUpdateCallable(channelDao, false, connectionModel.uid)
            )
            launchOnMain { onDbOperation.invoke() }
        }
    }

    fun searchAndSort(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        isCatchup: Boolean,
        limit: Int,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch{
            val channelDao = (psDatabase.channelContract())
            // The search text is wrapped in % wildcards for a LIKE match, so "news" becomes
            // "%news%". An empty query turns into "%%" and matches every channel.
            val searchQuery = "%$searchQuery%"
            // sortOption is passed by its enum name, so renaming a PSSortOption constant changes
            // the value the query receives.
            val result = channelDao.getChannelsLimit(connectionModel.uid, searchQuery, isExcludeHidden, showHiddenChannel, sortOption.name, isCatchup, limit)
            launchOnMain { onDbOperation.invoke(result) }
        }
    }
}
