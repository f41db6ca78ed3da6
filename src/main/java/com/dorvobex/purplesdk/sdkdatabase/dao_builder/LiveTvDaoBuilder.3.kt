package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.database.dao.FirstLongQuery7
import app.database.dao.ListBuilderUtil
import app.database.dao.LiveChannelDaoImpl
import app.database.dao.LiveChannelListCall
import app.database.dao.SqlAppendHelper
import roomquery.RoomSqlQuery
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil

// Runs live TV queries on a coroutine and hands each result to a callback through launchOnMain.
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    fun getExistingLiveTvFromDbByStreamIds(
        streamIds: List<String>,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        isCatchup: Boolean,
        limit: Int,
        onDbOperation: (result: List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.liveChannelDao() as LiveChannelDaoImpl
            val uid = connectionModel.uid
            val sortName = sortOption.name
            val builder = StringUtil.newStringBuilder()
            builder.append("SELECT * From LiveChannelModel WHERE connectionId = ")
            builder.append("?")
            builder.append(" AND stream_id IN (")
            val idCount = ListBuilderUtil.appendListPlaceholders(
                streamIds,
                builder,
                ") AND (CASE WHEN (",
                "?",
                ") THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (",
                "?"
            )
            SqlAppendHelper.appendParts(
                builder,
                ") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (CASE WHEN (",
                "?",
                ") THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) ORDER BY CASE WHEN (",
                "?"
            )
            SqlAppendHelper.appendParts(
                builder,
                " == 'DEFAULT') THEN num END, CASE WHEN (",
                "?",
                " == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (",
                "?"
            )
            // Each ORDER BY CASE yields NULL unless the bound sort name matches its literal, so
            // only one key takes effect. An unmatched name leaves the rows unordered.
            val sql = builder.append(" == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (").append("?")
                .append(" == 'ZtoA') THEN name END COLLATE NOCASE DESC LIMIT ").append("?").toString()
            // connection id, the stream ids, three flags, the sort name four times and the limit
            val argCount = idCount + 9
            val query = RoomSqlQuery.acquire(sql, argCount)
            // Argument slots: 1 is the connection id, 2 to idCount + 1 are the stream ids, then
            // the three flags, the four sort name copies and the limit last. The positions must
            // follow the order of the placeholders appended above.
            query.bindLong(1, uid)
            var index = 2
            for (streamId in streamIds) {
                if (streamId == null) {
                    query.bindNull(index)
                } else {
                    query.bindString(index, streamId)
                }
                index++
            }
            // When isCatchup is 1, only rows with tv_archive '1' match. When it is 0, rows with
            // either '0' or '1' match.
            query.bindLong(idCount + 2, if (isCatchup) 1L else 0L)
            // When isExcludeHidden is 1, only rows with hidden = 0 match. Otherwise hidden rows
            // are kept too.
            query.bindLong(idCount + 3, if (isExcludeHidden) 1L else 0L)
            // When showHiddenChannel is 1, channel_archive may be 0 or 1. When it is 0, only rows
            // with channel_archive 0 match.
            query.bindLong(idCount + 4, if (showHiddenChannel) 1L else 0L)
            // The same name fills all four ORDER BY CASE slots, one per sort option.
            for (position in idCount + 5..idCount + 8) {
                query.bindString(position, sortName)
            }
            query.bindLong(argCount, limit.toLong())
            val signal = DBUtil.createCancellationSignal()
            // The query runs on this coroutine, and the result is delivered afterwards through
            // launchOnMain.
            val result: List<LiveChannelModel> =
                CoroutinesRoom.execute(dao.database, false, signal, LiveChannelListCall(dao, query))
            launchOnMain(
                function = { onDbOperation.invoke(result) }
            )
        }
    }

    @Deprecated(
        message = "Deprecated after v-1.1.99 : Use {@link #searchAndSortByCategoryCount}"
    )
    /**
     * Calls onDbOperation with the number of rows for this category under the current connection.
     */
    fun getLiveTvByCategoryDateSortedCount(category_id: String, onDbOperation: (result: Long) -> Unit) {
        scope.launch {
            val dao = psDatabase.liveChannelDao() as LiveChannelDaoImpl
            val uid = connectionModel.uid
            val query = RoomSqlQuery.acquire(
                "SELECT COUNT(*) From LiveChannelModel WHERE category_id = ? AND connectionId = ?",
                2
            )
            if (category_id == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, category_id)
            }
            query.bindLong(2, uid)
            val signal = DBUtil.createCancellationSignal()
            val totalCount: Long =
                CoroutinesRoom.execute(dao.database, false, signal, FirstLongQuery7(dao, query))
            launchOnMain(
                function = { onDbOperation.invoke(totalCount) }
            )
        }
    }

    fun getLiveTvByStreamId(
        streamId: String,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        onDbOperation: (LiveChannelModel?) -> Unit
    ) {
        scope.launch {
            // The hidden flags are passed straight to findByStreamId. The callback may receive
            // null.
            val data = (psDatabase.liveChannelDao() as LiveChannelDaoImpl).findByStreamId(
                connectionModel.uid,
                streamId,
                isExcludeHidden,
                showHiddenChannel
            )

            launchOnMain(
                function = { onDbOperation.invoke(data) }
            )
        }
    }

    fun getLiveTvByStreamIdScopeOff(
        streamId: String,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        onDbOperation: (LiveChannelModel?) -> Unit) = runBlocking {
        val data = (psDatabase.liveChannelDao() as LiveChannelDaoImpl).findByStreamId(
            connectionModel.uid,
            streamId,
            isExcludeHidden,
            showHiddenChannel
        )

        launchOnMain(
            function = { onDbOperation.invoke(data) }
        )
    }

}
