/*
 * Wraps PSDatabase's live-channel and category DAOs for one connection, so each query or update is
 * keyed by connectionModel.uid, except getChannelsByIds, which passes only a channel id and a
 * stream id. Most methods launch a coroutine in the supplied scope and run one DAO call or a
 * hand-built Room query, then hand the result to the caller's onDbOperation callback, usually
 * through launchOnMain. Search methods wrap the raw text in % on both sides, pass PSSortOption as
 * its enum name string, and pass the hidden and catchup flags on for the SQL to filter by.
 * isChannelHidden runs on the caller's thread, and the ScopeOff variants run inside runBlocking.
 * Separate launches are not ordered against each other, so two calls may finish in a different
 * order than they were made.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.Dispatchers
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.runBlocking
import app.database.dao.FirstLongQuery7
import app.database.dao.FirstLongQuery5
import app.database.dao.ListBuilderUtil
import app.database.dao.LiveChannelDaoImpl
import app.database.dao.LiveChannelListCall
import app.database.dao.SqlAppendHelper
import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import app.database.dao.KeyedFlagUpdateCallable
import app.database.dao.LoadLiveChannelList
import app.database.dao.RoomQueryBuilder
import app.database.dao.LiveTvDao
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.withContext
/**
 * Every method reads connectionModel.uid when it runs instead of caching it, so the connection
 * given at construction decides which rows each call touches. The scope decides where the
 * non-blocking methods run their DAO work.
 */
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    internal val psDatabase: PSDatabase,
    internal val connectionModel: ConnectionInfoModel
) {

    /**
     * Fire-and-forget delete keyed by this connection's uid. There is no callback, so a caller
     * cannot tell when the delete has finished, and an exception from the DAO goes to the scope
     * rather than back to the caller.
     */
    fun deleteAllChannelsByConnectionId() {
        scope.launch {
            psDatabase.liveChannelDao().deleteAllLiveChannelCoroutine(
                connectionModel.uid
            )
        }
    }

    /**
     * Returns one page of a category's catchup channels as the DAO sorts them. The list goes to
     * onDbOperation through launchOnMain once the suspend DAO call returns.
     */
    @Deprecated(message = "Deprecated after v-1.1.99 : Use {@link #searchCategoryCatchupChannelPage}")
    fun getCatchupByCategoryDateSortedPageData(
        category_id: String,
        pageSize: Int,
        pageIndex: Int,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            // pageIndex is passed straight through as the query's row offset
            val list = psDatabase.liveChannelDao().getCatchupChannelsByPageIndex(
                categoryId = category_id, connectionId = connectionModel.uid, pageSize = pageSize,
                pageIndex = pageIndex
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }


    // ---- from LiveTvDaoBuilder.2.kt



    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortCategoryCatchup}")
    fun getCatchupCategoryList(
        onDbOperation: ((catchupCategoryModelList: List<LiveChannelModel>) -> Unit)
    ) {
        // The DAO result for this connection is passed to the callback unchanged. No hidden or
        // archive flags are applied at this level.
        scope.launch {
            val list = psDatabase.liveChannelDao().getCategoryListForCatchup(connectionModel.uid)
            launchOnMain { onDbOperation(list) }
        }
    }


    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortCategory}")
    fun getChannelCategories(
        onDbOperation: (liveTvCategoryModelList: List<LiveChannelModel>) -> Unit)
    {
        scope.launch {
            // Categories are returned as LiveChannelModel rows, not as a separate category type,
            // so callers read the category fields off channel models.
            val list = psDatabase.liveChannelDao().getCategory(connectionModel.uid)
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    /**
     * The DAO gets the uid, stream id and category id in that order. The callback's parameter is
     * nullable, so a caller must handle a lookup that matches nothing.
     */
    fun getChannelFromHistory(
        streamId: String,
        categoryId: String,
        onDbOperation: (liveTvChannelModel: LiveChannelModel?) -> Unit
    ) {
        scope.launch {
            val model = psDatabase.liveChannelDao()
                .getAllChannelBySortStreamId(connectionModel.uid, streamId, categoryId)
            launchOnMain {
                onDbOperation(model)
            }
        }
    }

    /**
     * The DAO receives sortOption.name, the enum constant's name as a string, and the result holds
     * only the matching stream ids, not full channel rows.
     */
    fun getChannelsStreamIdFromCategory(
        categoryId: String,
        sortOption: PSSortOption,
        onDbOperation: ((streamIdList: List<String>) -> Unit)
    ) {
        scope.launch {
            val list = psDatabase.liveChannelDao()
                .fetchChannelsFromCategory(connectionModel.uid, categoryId, sortOption.name)
            launchOnMain { onDbOperation(list) }

        }
    }

    /**
     * The limit is the first parameter here but the last argument to getEpgChannelList. Keep that
     * order in step if either signature changes, because the two Boolean flags sit next to each
     * other and a swap would still compile.
     */
    fun getEPGGroupByEpgChannelId(
        limit : Int,
        isExcludeHidden: Boolean,
        showHiddenChannel : Boolean,
        onDbOperation: ((epgGroupList: List<LiveChannelWithEpgDescModel>?) -> Unit)
    ) {
        scope.launch {

            // The result type is nullable, and the callback receives it as returned, with no
            // empty-list substitution.
            val list = psDatabase.liveChannelDao().getEpgChannelList(
                connectionModel.uid,
                isExcludeHidden,
                showHiddenChannel,limit
            )

            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    // ---- from LiveTvDaoBuilder.3.kt


    fun getExistingLiveTvFromDbByStreamIds(
        streamIds: List<String>,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        isCatchup: Boolean,
        limit: Int,
        onDbOperation: (result: List<LiveChannelModel>) -> Unit
    ) {
        // The SQL is built by hand because the number of IN placeholders depends on how many
        // stream ids are given, which a fixed query string cannot express.
        scope.launch {
            // The cast is needed to reach dao.database and to build the LiveChannelListCall
            // callable. It throws ClassCastException if liveChannelDao() returns a different
            // implementation.
            val dao = psDatabase.liveChannelDao() as LiveChannelDaoImpl
            val uid = connectionModel.uid
            val sortName = sortOption.name
            val builder = StringBuilder()
            builder.append("SELECT * From LiveChannelModel WHERE connectionId = ")
            builder.append("?")
            builder.append(" AND stream_id IN (")
            // appendListSize writes the IN placeholders and the next SQL fragments, and its return
            // value is used as idCount. All later bind positions are offsets from idCount, so the
            // stream-id loop below only lines up if idCount equals streamIds.size.
            val idCount = ListBuilderUtil.appendListSize(
                streamIds,
                builder,
                ") AND (CASE WHEN (",
                "?",
                ") THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (",
                "?"
            )
            // The first CASE (isCatchup) admits only tv_archive '1' rows when the flag is 1, and
            // both '1' and '0' otherwise. This CASE (isExcludeHidden) admits only hidden = 0 rows
            // when set. The next one (showHiddenChannel) admits archived rows only when set, and
            // otherwise keeps channel_archive = 0.
            SqlAppendHelper.appendParts(
                builder,
                ") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (CASE WHEN (",
                "?",
                ") THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) ORDER BY CASE WHEN (",
                "?"
            )
            // Each ORDER BY key is a CASE that yields a value only when the bound sort name equals
            // its literal, and NULL otherwise. For example, with "RECENTLY_ADDED" only the added
            // column orders the rows. A sort name matching none of the four literals leaves the
            // order unspecified.
            SqlAppendHelper.appendParts(
                builder,
                " == 'DEFAULT') THEN num END, CASE WHEN (",
                "?",
                " == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (",
                "?"
            )
            // The AtoZ and ZtoA keys compare names with COLLATE NOCASE, so "abc" and "ABC" sort
            // together. The final placeholder is the LIMIT.
            val sql = builder.append(" == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (").append("?")
                .append(" == 'ZtoA') THEN name END COLLATE NOCASE DESC LIMIT ").append("?").toString()
            // connection id, the stream ids, three flags, the sort name four times and the limit
            val argCount = idCount + 9
            // The argument count passed to acquire must equal the number of ? marks in sql, or
            // binding to the later indices fails.
            val query = RoomSQLiteQuery.acquire(sql, argCount)
            // Index 1 is the connectionId placeholder at the start of the WHERE clause. Room bind
            // indices start at 1.
            query.bindLong(1, uid)
            // Stream ids take indices 2 through idCount + 1, in list order.
            var index = 2
            for (streamId in streamIds) {
                if (streamId == null) {
                    query.bindNull(index)
                } else {
                    query.bindString(index, streamId)
                }
                index++
            }
            // Worked example with three stream ids: idCount is 3 and argCount is 12. The ids bind
            // to 2–4, isCatchup to 5, isExcludeHidden to 6, showHiddenChannel to 7, the sort name
            // to 8–11 and the limit to 12. Flags are bound as 1 or 0, which SQLite's CASE reads as
            // true or false.
            query.bindLong(idCount + 2, if (isCatchup) 1L else 0L)
            query.bindLong(idCount + 3, if (isExcludeHidden) 1L else 0L)
            query.bindLong(idCount + 4, if (showHiddenChannel) 1L else 0L)
            // The sort name is bound four times because each of the four ORDER BY CASE expressions
            // has its own placeholder.
            for (position in idCount + 5..idCount + 8) {
                query.bindString(position, sortName)
            }
            query.bindLong(argCount, limit.toLong())
            val signal = CancellationSignal()
            // CoroutinesRoom.execute with inTransaction false suspends until LiveChannelListCall
            // has run the query. The result is an unchecked cast to a list of LiveChannelModel.
            val result: List<LiveChannelModel> =
                CoroutinesRoom.execute(dao.database, false, signal, LiveChannelListCall(dao, query)) as List<LiveChannelModel>
            launchOnMain(
                block = { onDbOperation.invoke(result) }
            )
        }
    }

    @Deprecated(
        message = "Deprecated after v-1.1.99 : Use {@link #searchAndSortByCategoryCount}"
    )
    /**
     * Counts every row of a category for this connection with a single COUNT(*) query. No hidden,
     * archive or catchup filter is applied.
     */
    fun getLiveTvByCategoryDateSortedCount(category_id: String, onDbOperation: (result: Long) -> Unit) {
        scope.launch {
            val dao = psDatabase.liveChannelDao() as LiveChannelDaoImpl
            val uid = connectionModel.uid
            // Unlike the other hand-built queries in this class, category_id is the first
            // placeholder and connectionId the second, so the bind order below follows that order.
            val query = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) From LiveChannelModel WHERE category_id = ? AND connectionId = ?",
                2
            )
            if (category_id == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, category_id)
            }
            // The uid goes to index 2 here, not 1, to match the placeholder order in the SQL
            // above.
            query.bindLong(2, uid)
            val signal = CancellationSignal()
            val totalCount: Long =
                CoroutinesRoom.execute(dao.database, false, signal, FirstLongQuery7(dao, query)) as Long
            launchOnMain(
                block = { onDbOperation.invoke(totalCount) }
            )
        }
    }

    /**
     * Finds one channel by stream id for this connection. The two flags are forwarded so the DAO
     * can exclude hidden or archived rows, and the callback receives null if nothing matches.
     */
    fun getLiveTvByStreamId(
        streamId: String,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        onDbOperation: (LiveChannelModel?) -> Unit
    ) {
        scope.launch {
            val data = psDatabase.liveChannelDao().findByStreamId(
                connectionModel.uid,
                streamId,
                isExcludeHidden,
                showHiddenChannel
            )

            launchOnMain(
                block = { onDbOperation.invoke(data) }
            )
        }
    }

    /**
     * runBlocking makes the calling thread wait until findByStreamId returns, unlike
     * getLiveTvByStreamId, which returns at once. The callback itself is still handed to
     * launchOnMain rather than being called inline.
     */
    fun getLiveTvByStreamIdScopeOff(
        streamId: String,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        onDbOperation: (LiveChannelModel?) -> Unit) = runBlocking {
        val data = psDatabase.liveChannelDao().findByStreamId(
            connectionModel.uid,
            streamId,
            isExcludeHidden,
            showHiddenChannel
        )

        launchOnMain(
            block = { onDbOperation.invoke(data) }
        )
    }

    // ---- from LiveTvDaoBuilder.4.kt


    fun getLiveTvByStreamIds(
        streamId: List<String>,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            // Named arguments bind the list to streamIds and the uid to connectionId, so
            // reordering the DAO's parameters does not silently swap them.
            val list = psDatabase.liveChannelDao().getLiveTvByStreamIds(
                streamIds = streamId,
                connectionId = connectionModel.uid,
                isExcludeHidden = isExcludeHidden,
                showHiddenChannel = showHiddenChannel
            )
            launchOnMain {
                onDbOperation.invoke(list)
            }
        }
    }

    /**
     * showHiddenChannel comes before isExcludeHidden in this signature, the reverse of most
     * methods here. Positional callers must take care, while the DAO call below uses named
     * arguments.
     */
    fun getByKeyWordMatching(
        keyword: String,
        showHiddenChannel: Boolean,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            // The callback is invoked directly inside the scope's coroutine, not through
            // launchOnMain, so it runs on whatever dispatcher the scope uses.
            onDbOperation.invoke(
                psDatabase.liveChannelDao().getLiveTvByKeyword(
                    keyword = StringBuilder().append("%").append(keyword).append("%")
                        .toString(),
                    connectionId = connectionModel.uid,
                    isExcludeHidden = isExcludeHidden,
                    showHiddenChannel = showHiddenChannel
                )
            )
        }
    }

    /**
     * LiveChannels
     * @param categoryId the category id
     * @param onDbOperation the callback to be invoked
     */
    fun getLiveTvByCategoryId(
        categoryId: String,
        psHiddenCategories: Array<String>,
        showHiddenCategoryChannel: Boolean,
        showHiddenChannel: Boolean,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelModel>?) -> Unit
    ) {
        scope.launch {
            // The hidden-category check runs before any database access, and a match
            // short-circuits the query entirely.
            if (!showHiddenCategoryChannel) {
                if (psHiddenCategories.contains(categoryId)) {
                    // A hidden category yields an empty list rather than null, even though the
                    // callback type allows null.
                    onDbOperation.invoke(emptyList())
                    return@launch
                }
            }
            val contract = psDatabase.liveChannelDao()
            // The DAO returns every channel of the category for this connection, and both
            // visibility filters below run in memory on that list.
            val liveTvByCategoryId = contract.getLiveTvByCategoryId(
                categoryId = categoryId,
                connectionId = connectionModel.uid
            )

            // Worked example: a category with 5 channels, of which 2 are hidden and 1 other is
            // archived. With isExcludeHidden true and showHiddenChannel false, 3 rows survive this
            // step and 2 survive the archive step.
            val filterChannels = if (isExcludeHidden) {
                liveTvByCategoryId.filterNot { channelData ->
                    channelData.hidden
                }
            } else {
                liveTvByCategoryId
            }

            // Unless showHiddenChannel is set, channels flagged as channelArchive are dropped here.
            // The hidden flag is filtered in the step above.
            val filterArchiveChannels = if (!showHiddenChannel) {
                filterChannels.filterNot { channelData -> (channelData.channel_archive) }
            } else {
                filterChannels
            }
            // As in getByKeyWordMatching, the callback is called directly on the scope's
            // coroutine, not through launchOnMain.
            onDbOperation.invoke(filterArchiveChannels)
        }
    }

    /**
     * The declared IllegalStateException is for Java callers. The DAO call runs inside launch, so
     * an exception raised there goes to the scope, not out of this method.
     */
    @kotlin.jvm.Throws(IllegalStateException::class)
    fun getChannelsByIds(
        channelId: String,
        streamId: String,
        onDbOperation: (LiveChannelModel?) -> Unit
    ) {
        scope.launch {
            // The lookup uses only the channel id and stream id, with no connection uid, and the
            // callback runs on the scope's coroutine, not through launchOnMain.
            onDbOperation.invoke(psDatabase.liveChannelDao().getLiveTvByIds(channelId, streamId))
        }
    }

    fun getRandom(
        limit: Int,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            // Only isCatchup and the limit are passed, so this query has no hidden or archive
            // flags, unlike getRecentlyAdded.
            val list = psDatabase.liveChannelDao().getLiveTvRandom(
                connectionModel.uid,
                isCatchup,
                limit
            )
            launchOnMain {
                onDbOperation.invoke(list)
            }
        }
    }

    fun getRecentlyAdded(
        limit: Int,
        isCatchup: Boolean,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            // Named arguments keep the two Boolean visibility flags from being swapped if the
            // DAO's parameter order changes.
            val list = psDatabase.liveChannelDao().getRecentlyAdded(
                connectionId = connectionModel.uid,
                isCatchup = isCatchup,
                limit = limit,
                showHiddenChannel = showHiddenChannel,
                isExcludeHidden = isExcludeHidden
            )
            launchOnMain {
                onDbOperation.invoke(list)
            }
        }
    }

    fun getRecentlyAddedEPG(
        limit: Int,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            // Same flags as getRecentlyAdded, minus isCatchup, with EPG data attached to each row.
            val list = psDatabase.liveChannelDao().getRecentlyAddedEPG(
                connectionId = connectionModel.uid,
                limit = limit,
                isExcludeHidden = isExcludeHidden,
                showHiddenChannel = showHiddenChannel
            )
            launchOnMain {
                onDbOperation.invoke(list)
            }
        }
    }

    // ---- from LiveTvDaoBuilder.5.kt


    //region Recently Added Channels
    fun getRecentlyAddedEPGDesc(
        limit: Int,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        onDbOperation: (List<LiveChannelWithEpgDescModel>) -> Unit
    ) {
        scope.launch {
            // This DAO method takes the flags as Int, so each Boolean is converted to 1 or 0
            // before the call.
            psDatabase.liveChannelDao()
                .getRecentlyAddedEPGDesc(
                    connectionId = connectionModel.uid,
                    isExcludeHidden = if (isExcludeHidden) 1 else 0,
                    showHiddenChannel = if (showHiddenChannel) 1 else 0,
                    limit = limit
                ).also { results ->
                    launchOnMain {
                        // ArrayList(results) copies the elements into a new list, so the callback
                        // gets a list of its own rather than the one returned by the DAO.
                        onDbOperation(ArrayList(results))
                    }
                }
        }
    }

    /**
     * Runs the query inside runBlocking, so the caller's thread waits. The callback is invoked
     * inline on that same thread before the method returns.
     */
    @Suppress("SENSELESS_COMPARISON")
    @Throws(InterruptedException::class)
    fun getRecentlyAddedScopeOff(
        limit: Int,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        includeArchive: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit

    ) {
        runBlocking {
            // includeArchive is an extra filter only this variant passes, also converted to 1 or
            // 0. If the DAO yields null, the ?.also skips the callback entirely, so the caller
            // gets no call at all.
            psDatabase.liveChannelDao().getRecentlyAddedScopeOff(
                connectionId = connectionModel.uid,
                isExcludeHidden = if (isExcludeHidden) 1 else 0,
                showHiddenChannel = if (showHiddenChannel) 1 else 0,
                includeArchive = if (includeArchive) 1 else 0,
                limit = limit
            )?.also { results ->
                onDbOperation(ArrayList(results))
            }
        }
    }
    //endregion

    @Deprecated(message = "Deprecated after v-1.1.99 : Use {@link #searchAndSortCountCatchup}")
    fun getTotalCatchupChannels(
        onDbOperation: (Long) -> Unit
    ) {
        // The count for this connection goes to onDbOperation via launchOnMain.
        scope.launch {
            psDatabase.liveChannelDao().getTotalCatchupChannels(connectionId = connectionModel.uid).also {
                launchOnMain {
                    onDbOperation(it)
                }
            }
        }
    }

    @Deprecated(message = "Deprecated after v-1.1.99 : Use {@link #searchAndSortCategoryCatchup} - category listing with total count of channels in 'channel_count_per_group' field")
    fun getTotalCatchupChannelsForCategory(category_id: String, onDbOperation: (Long) -> Unit) {
        scope.launch {
            // Counts catchup channels in one category for this connection. The DAO returns a Long
            // that is passed on unchanged.
            psDatabase.liveChannelDao()
                .getTotalCatchupChannelsForCategory(connectionId=connectionModel.uid, categoryId = category_id)
                .also {
                    launchOnMain {
                        onDbOperation(it)
                    }
                }
        }
    }

    fun getTotalEPGChannels(
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            // Count of this connection's EPG channels. No hidden or archive flags are passed.
            psDatabase.liveChannelDao().getTotalEPGChannels(connectionId = connectionModel.uid).also {
                launchOnMain {
                    onDbOperation(it)
                }
            }
        }
    }

    fun getTotalEPGFavouriteChannels(
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            // Like getTotalEPGChannels but for favourites. Again, no visibility flags are passed.
            psDatabase.liveChannelDao().getTotalEPGFavouriteChannels(connectionId = connectionModel.uid).also {
                launchOnMain {
                    onDbOperation(it)
                }
            }
        }
    }

    // ---- from LiveTvDaoBuilder.6.kt

    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortByFavoriteCatchup} - removed pagination for favorite as it not required")
    fun getTotalFavouriteCatchupChannels(onDbOperation: (Long) -> Unit) {
        // The query compares tv_archive and favourite against the text '1'. Only the connection id
        // is a parameter.
        scope.launch{
            val channelDao = psDatabase.liveChannelDao() as LiveChannelDaoImpl
            val sql = "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND tv_archive = '1' AND favourite = '1'"
            // The SQL has one placeholder, and the uid is handed to prepareStatement along with
            // the two counts; this method binds nothing itself.
            val roomSQLiteQuery = RoomQueryBuilder.prepareStatement(
                channelDao,
                sql,
                1,
                1,
                connectionModel.uid
            )
            // The second argument false runs the count without a transaction. FirstLongQuery5
            // produces the value that is cast to Long.
            val total = CoroutinesRoom.execute(
                channelDao.database,
                false,
                CancellationSignal(),
                FirstLongQuery5(channelDao, roomSQLiteQuery)
            ) as Long
            launchOnMain { onDbOperation.invoke(total) }
        }
    }

    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortByFavorite}")
    fun getTotalFavouriteLiveTvCount(onDbOperation: (Long) -> Unit) {
        scope.launch{
            val channelDao = psDatabase.liveChannelDao() as LiveChannelDaoImpl
            // Same pattern as the catchup favourite count, without the tv_archive condition.
            val sql = "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND favourite = '1'"
            val roomSQLiteQuery = RoomQueryBuilder.prepareStatement(
                channelDao,
                sql,
                1,
                1,
                connectionModel.uid
            )
            val total = CoroutinesRoom.execute(
                channelDao.database,
                false,
                CancellationSignal(),
                FirstLongQuery5(channelDao, roomSQLiteQuery)
            ) as Long
            launchOnMain { onDbOperation.invoke(total) }
        }
    }

    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortCount}")
    fun getTotalLiveTvCount(onDbOperation: (Long) -> Unit) {
        scope.launch{
            val channelDao = psDatabase.liveChannelDao() as LiveChannelDaoImpl
            // Counts every row of this connection, with no hidden, archive or favourite condition.
            val sql = "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ?"
            val roomSQLiteQuery = RoomQueryBuilder.prepareStatement(
                channelDao,
                sql,
                1,
                1,
                connectionModel.uid
            )
            val total = CoroutinesRoom.execute(
                channelDao.database,
                false,
                CancellationSignal(),
                FirstLongQuery5(channelDao, roomSQLiteQuery)
            ) as Long
            launchOnMain { onDbOperation.invoke(total) }
        }
    }

    /**
     * This runs synchronously on the caller's thread with no coroutine. Unless the database allows
     * main-thread queries, Room rejects a call made from the main thread.
     */
    fun isChannelHidden(streamId: String): Boolean {
        val channelDao = (psDatabase.liveChannelDao())
        // Returns whatever isChannelArchived reports for this stream id. Note that this DAO method
        // takes the stream id first and the uid second.
        return channelDao.isChannelArchived(streamId, connectionModel.uid)
    }

    fun isEpgCategory(
        categoryId: String,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        onDbOperation: (List<LiveChannelModel>?) -> Unit
    ) {
        scope.launch{
            val channelDao = psDatabase.liveChannelDao() as LiveChannelDaoImpl
            // Both flags are bound as 0 or 1 integers, which SQLite's CASE treats as false or
            // true. When isExcludeHidden is true only unhidden rows match, and when
            // showHiddenChannel is true archived rows are also allowed. GROUP BY category_id
            // collapses the result to at most one row per category.
            val sql =
                "SELECT * From LiveChannelModel WHERE connectionId = ? AND category_id = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) GROUP BY category_id"
            // The SQL has four placeholders. Placeholder 1 is connectionId and the uid is handed
            // to prepareStatement, while the apply block binds positions 2 to 4.
            val roomSQLiteQuery = RoomQueryBuilder.prepareStatement(
                channelDao,
                sql,
                4,
                1,
                connectionModel.uid
            ).apply {
                if (categoryId == null) bindNull(2) else bindString(2, categoryId)
                bindLong(3, if (isExcludeHidden) 1 else 0)
                bindLong(4, if (showHiddenChannel) 1 else 0)
            }
            // Because of the GROUP BY, the list holds at most one row for the requested category,
            // so a non-empty list means the category has at least one channel passing the filters.
            val epgCategoryChannels:List<LiveChannelModel> = CoroutinesRoom.execute(
                channelDao.database,
                false,
                CancellationSignal(),
                LoadLiveChannelList(channelDao, roomSQLiteQuery)
            ) as List<LiveChannelModel>
            launchOnMain { onDbOperation.invoke(epgCategoryChannels) }
        }
    }

    /**
     * Reset Favourite channel
     **/
    fun resetFavouriteLiveChannel(onDbOperation: () -> Unit) {
        scope.launch{
            val channelDao = psDatabase.liveChannelDao() as LiveChannelDaoImpl
            // Passing true runs the callable inside a transaction. This overload takes no
            // CancellationSignal. The callable receives false and this connection's uid.
            CoroutinesRoom.execute(
                channelDao.database,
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
            val channelDao = (psDatabase.liveChannelDao())
            // The local val shadows the parameter, so the DAO receives the wrapped pattern, e.g.
            // "bbc" becomes "%bbc%".
            val searchQuery = "%$searchQuery%"
            // Argument order for getChannelsLimit is uid, pattern, isExcludeHidden,
            // showHiddenChannel, sort name, isCatchup, limit. Several of these are adjacent
            // Booleans, so positional edits must keep them aligned.
            val result = channelDao.getChannelsLimit(connectionModel.uid, searchQuery, isExcludeHidden, showHiddenChannel, sortOption.name, isCatchup, limit)
            launchOnMain { onDbOperation.invoke(result) }
        }
    }

    // ---- from LiveTvDaoBuilder.7.kt


    fun searchAndSortByCategory(categoryId: String,
                                searchQuery: String,
                                sortOption: PSSortOption,
                                isExcludeHidden: Boolean,
                                showHiddenChannel: Boolean,
                                isCatchup: Boolean,
                                onDbOperation: (List<LiveChannelModel>) -> Unit){

        scope.launch {

            val dao = psDatabase.liveChannelDao()
            val uid = connectionModel.uid
            val searchText = "%$searchQuery%"
            // The local sortOption shadows the enum parameter with its name string, which is what
            // the DAO expects.
            val sortOption = sortOption.name

            // The search pattern comes before the category id in the DAO call, although categoryId
            // is the first parameter of this method.
            val list = dao.getCategoryChannels(uid, searchText, categoryId,
                isExcludeHidden, showHiddenChannel, sortOption, isCatchup)

            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun searchAndSortByCategoryCount(categoryId: String,
                                     searchQuery: String,
                                     sortOption: PSSortOption,
                                     isExcludeHidden: Boolean,
                                     showHiddenChannel: Boolean,
                                     isCatchup: Boolean,
                                     onDbOperation: (Long) -> Unit){

        scope.launch {

            val dao = psDatabase.liveChannelDao()
            val uid = connectionModel.uid
            val searchText = "%$searchQuery%"
            val sortOption = sortOption.name

            // The sort name is passed to the count query too, although ordering does not change a
            // count. The result is a Long despite the variable name.
            val list = dao.countCategoryChannels(uid, searchText, categoryId,
                isExcludeHidden, showHiddenChannel, sortOption, isCatchup)

            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun searchAndSortByCategoryEPG(categoryId: String,
                                   searchQuery: String,
                                   sortOption: PSSortOption,
                                   isExcludeHidden: Boolean,
                                   showHiddenChannel: Boolean,
                                   onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit){

        scope.launch {

            val dao = psDatabase.liveChannelDao()
            val uid = connectionModel.uid
            val searchText = "%$searchQuery%"
            val sortOption = sortOption.name

            // Returns channels with EPG data for one category, using the same argument order as
            // getCategoryChannels but without isCatchup.
            val list = dao.getEpgChannelsByCategory(uid, searchText, categoryId,
                isExcludeHidden, showHiddenChannel, sortOption)

            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun searchAndSortByCategoryEPGDayWise(categoryId: String,
                                          searchQuery: String,
                                          sortOption: PSSortOption,
                                          isExcludeHidden: Boolean,
                                          showHiddenChannel: Boolean,
                                          onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit){

        scope.launch {

            val dao = psDatabase.liveChannelDao()
            val uid = connectionModel.uid
            val searchText = "%$searchQuery%"
            val sortOption = sortOption.name

            // This makes the same DAO call with the same arguments as searchAndSortByCategoryEPG,
            // so both methods return the same rows.
            val list = dao.getEpgChannelsByCategory(uid, searchText, categoryId,
                isExcludeHidden, showHiddenChannel, sortOption)

            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun searchAndSortByCategoryEPGDesc(categoryId: String,
                                       searchQuery: String,
                                       sortOption: PSSortOption,
                                       isExcludeHidden: Boolean,
                                       showHiddenChannel: Boolean,
                                       onDbOperation: (List<LiveChannelWithEpgDescModel>) -> Unit){

        scope.launch {

            val dao = psDatabase.liveChannelDao()
            val uid = connectionModel.uid
            val searchText = "%$searchQuery%"
            val sortOption = sortOption.name

            // Same inputs as the EPG variant, but it calls getEpgCategoryChannels and yields
            // LiveChannelWithEpgDescModel rows.
            val list = dao.getEpgCategoryChannels(uid, searchText, categoryId,
                isExcludeHidden, showHiddenChannel, sortOption)

            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    // ---- from LiveTvDaoBuilder.8.kt


    fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean = false,
        showHiddenChannel: Boolean = false,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        // isExcludeHidden and showHiddenChannel default to false, so callers that omit them get
        // neither flag set.
        scope.launch {
            val uid = connectionModel.uid
            psDatabase.liveChannelDao().let {
                // pageSize and pageIndex are forwarded as given, in that order, with no bounds
                // check here.
                val category = it.getCategoryChannelsPage(
                    uid,
                    "%${searchQuery}%",
                    categoryId,
                    pageSize,
                    pageIndex,
                    isExcludeHidden,
                    showHiddenChannel,
                    sortOption.name,
                    isCatchup
                )
                launchOnMain {
                    onDbOperation.invoke(category)
                }
            }
        }
    }

    fun searchAndSortByFavorite(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean = false,
        showHiddenChannel: Boolean = false,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            val uid = connectionModel.uid
            psDatabase.liveChannelDao().let {
                // Favourites across all categories for this connection, filtered by the search
                // pattern and both visibility flags.
                val category = it.getFavouriteChannelsSorted(uid, "%${searchQuery}%", isExcludeHidden, showHiddenChannel, sortOption.name, isCatchup)
                launchOnMain {
                    onDbOperation.invoke(category)
                }
            }
        }
    }

    fun searchAndSortByFavoriteCount(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean = false,
        showHiddenChannel: Boolean = false,
        isCatchup: Boolean,
        onDbOperation: (count: Long) -> Unit
    ) {
        scope.launch {
            val uid = connectionModel.uid
            psDatabase.liveChannelDao().let {
                // Same filters as searchAndSortByFavorite. The sort name is forwarded even though
                // only a count comes back.
                val count = it.countFavouriteChannels(uid, "%${searchQuery}%", isExcludeHidden, showHiddenChannel, sortOption.name, isCatchup)
                launchOnMain {
                    onDbOperation.invoke(count)
                }
            }
        }
    }

    fun searchAndSortByFavoriteEPG(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean = false,
        showHiddenChannel: Boolean = false,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            val uid = connectionModel.uid
            psDatabase.liveChannelDao().let {
                // There is no isCatchup argument here. The DAO method name mentions a page, but no
                // page size or index is passed.
                val category =
                    it.getFavouriteEpgChannelsPage(uid, "%${searchQuery}%", isExcludeHidden, showHiddenChannel, sortOption.name)
                launchOnMain {
                    onDbOperation.invoke(category)
                }
            }
        }
    }

    fun searchAndSortByFavoriteEPGDesc(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean = false,
        showHiddenChannel: Boolean = false,
        onDbOperation: (List<LiveChannelWithEpgDescModel>) -> Unit
    ) {
        scope.launch {
            val uid = connectionModel.uid
            psDatabase.liveChannelDao().let {
                // Same arguments as searchAndSortByFavoriteEPG, but calls
                // getFavouriteEpgChannelsAll and returns description-bearing rows.
                val category =
                    it.getFavouriteEpgChannelsAll(uid, "%${searchQuery}%", isExcludeHidden, showHiddenChannel, sortOption.name)
                launchOnMain {
                    onDbOperation.invoke(category)
                }
            }
        }
    }

    // ---- from LiveTvDaoBuilder.9.kt



    /**
     * Fetch the channels that match the query and filters, sorted by the given option.
     */
    fun searchAndSortCategory(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            // The cast throws ClassCastException if liveChannelDao() does not return a LiveTvDao.
            val dao = psDatabase.liveChannelDao() as LiveTvDao

            val searchParam = "%$searchQuery%"

            // The result comes from getChannelCountPerGroup, so each row is one group as returned
            // by that DAO method, not one channel.
            val result = dao.getChannelCountPerGroup(
                connectionModel.uid,
                searchParam,
                isExcludeHidden,
                showHiddenChannel,
                sortOption.name,
                isCatchup,
            )
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Count channels that match query/filters.
     */
    fun searchAndSortCount(
        searchQuery: String,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        isCatchup: Boolean,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.liveChannelDao() as LiveTvDao

            val searchParam = "%$searchQuery%"
            // There is no sort option in this count, unlike searchAndSortByCategoryCount, which
            // passes one.
            val result = dao.countChannels(
                connectionModel.uid,
                searchParam,
                isExcludeHidden,
                showHiddenChannel,
                isCatchup,
            )

            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Fetch a page of channels for the given search query and filters.
     *
     * @param pageSize  Number of items to fetch.
     * @param pageIndex Page position passed on to the query.
     */
    fun searchAndSortPage(
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.liveChannelDao() as LiveTvDao

            val searchParam = "%$searchQuery%"

            // pageSize comes before pageIndex in the DAO call, matching this method's own
            // parameter order.
            val result = dao.getChannelsPage(
                connectionModel.uid,
                searchParam,
                pageSize,
                pageIndex,
                isExcludeHidden,
                showHiddenChannel,
                sortOption.name,
                isCatchup,
            )

            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Fetch the channels in a category that match the query, with their EPG data.
     *
     * @param categoryId Channel group/category ID.
     */
    fun searchCategoryChannelEPGAllChannels(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.liveChannelDao() as LiveTvDao

            val pattern = "%$searchQuery%"
            // There is no isCatchup or paging here; the whole matching category is returned with
            // EPG data.
            val result = dao.getCategoryChannelsAll(
                connectionModel.uid,
                pattern,
                categoryId,
                isExcludeHidden,
                showHiddenChannel,
                sortOption.name,
            )

            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Fetch the favourite channels that match the query, with their EPG data.
     */
    fun searchCategoryChannelEPGFavouriteChannels(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.liveChannelDao() as LiveTvDao

            val pattern = "%$searchQuery%"
            // The DAO method is named for a page, but no page size or index is passed, so the
            // result size is whatever that query returns.
            val result = dao.getFavouriteChannelsPage(
                connectionModel.uid,
                pattern,
                isExcludeHidden,
                showHiddenChannel,
                sortOption.name,
            )

            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    // ---- from LiveTvDaoBuilder.10.kt



    fun setListFavouriteLiveChannel(
        streamIds: List<String>,
        onDbOperation: () -> Unit,
    ) {
        scope.launch {
            // setFavourite is fixed to true, so this method can only mark channels as favourite.
            // The DAO's username parameter receives the connection uid.
            psDatabase.liveChannelDao().updateFavourite(
                setFavourite = true,
                username = connectionModel.uid,
                streamIds = streamIds
            )
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun updateFavourite(
        streamId: String,
        isFavourite: Boolean,
        names: String,
        onDbOperation: () -> Unit,
    ) {
        scope.launch {
            // The names argument is forwarded as the DAO's name parameter, alongside the stream id
            // and the new favourite state.
            psDatabase.liveChannelDao().updateFavourite(
                username = connectionModel.uid,
                isFavourite = isFavourite,
                streamId = streamId,
                name = names
            )
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun updateHidden(
        categoryId: String,
        isHidden: Boolean,
        onDbOperation: () -> Unit,
    ) {
        scope.launch {
            // hide category
            psDatabase.categoryDao().updateHidden(
                username = connectionModel.uid,
                isHidden = isHidden,
                streamType = PSStreamType.LIVE,
                categoryId = categoryId
            )
            // hide the category's live channels
            psDatabase.liveChannelDao().updateHiddenByCategoryId(
                isHidden = isHidden,
                username = connectionModel.uid,
                categoryId = categoryId
            )
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun updateHiddenLiveChannel(
        streamId: String,
        isHidden: Boolean,
        onDbOperation: () -> Unit,
    ) {
        scope.launch {
            // Only the one stream's hidden flag changes, and its category row is left as it is.
            psDatabase.liveChannelDao().updateHidden(
                isHidden = isHidden,
                username = connectionModel.uid,
                streamId = streamId
            )
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun updateParentalControl(
        categoryId: String,
        isParentalControlOn: Boolean,
        onDbOperation: (Long, Int, Int, String?) -> Unit,
    ) {
        scope.launch {
            // Both counts start at -1, so the callback can tell a step that never completed from
            // one that updated zero rows.
            var errorMsg: String? = null
            var categoryUpdateResult = -1
            var vodUpdateResult = -1
            try {
                // The two updates run on Dispatchers.IO, one after the other, and the category is
                // updated first.
                withContext(Dispatchers.IO) {
                    categoryUpdateResult = psDatabase.categoryDao().updateParentalControl(
                        username = connectionModel.uid,
                        isParentalControlOn = isParentalControlOn,
                        streamType = PSStreamType.LIVE,
                        categoryId = categoryId
                    )
                    // If this second update throws, categoryUpdateResult keeps the count from the
                    // first step, while vodUpdateResult stays -1.
                    vodUpdateResult = psDatabase.liveChannelDao().updateParentalControlByCategoryId(
                        isParentalControlOn = isParentalControlOn,
                        username = connectionModel.uid,
                        categoryId = categoryId
                    )
                }
            } catch (e: Exception) {
                // Any Exception from either update is caught here, and its localized message is
                // passed on in place of a thrown error.
                errorMsg = e.localizedMessage
            } finally {
                // the result is reported whether the update succeeded or not
                launchOnMain {
                    // Example: if the category update changes 1 row and the channel update then
                    // throws, the callback receives the uid, 1, -1 and the exception's message. On
                    // success the message is null.
                    onDbOperation(
                        connectionModel.uid,
                        categoryUpdateResult,
                        vodUpdateResult,
                        errorMsg
                    )
                }
            }
        }
    }
}
