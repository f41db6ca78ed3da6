/*
 * Parses a live-channel JSON payload into channel rows for the current connection and tags each
 * row with category, favourite, parental, hidden and archive data read from the database. Rows are
 * written in batches, then a refresh record with the parsed count is saved and each category's
 * archive flag is updated. load must run in a coroutine. The callback is posted to the main thread
 * on success and on failure.
 */
package app.playlist

import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.dummy_models.LiveChannelModelDummy
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.convert.toCategoryIds
import app.convert.toLiveChannelModel
import app.convert.toSafeString
import java.util.ArrayList

/**
 * refresh picks the insert path: insertChannels with the connection id when true,
 * insertChannelsInTransaction when false.
 */
internal class LiveChannelLoader(
    private val repository: PlaylistManager,
    private val refresh:Boolean,
    private val loginType: PSLoginType,
    private val json:String?,
    private val favourites: ArrayList<CategoryModel>,
    private val callback:() -> Unit
) {

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun load() {
        try{
            // This id scopes every DAO query below and is stamped onto each row.
            val connectionId = repository.psData.connection.uid
            val favStreamIds = arrayListOf<String>()
            repository.database.favouriteDao().favouriteStreamIds(connectionId).forEach {
                favStreamIds.add(it)
            }
            val parentalList = repository.database.parentalDao().parentalCategoryNames(connectionId)
            val hiddenCategories = repository.database.channelInfoDao().getParentalCategoryIds(connectionId,PSStreamType.LIVE)
            val archiveChannels = repository.database.channelInfoDao().archivedStreamIds(connectionId)
            if (!refresh) {
                repository.database.liveChannelDao().getChannelsForConnection(connectionId)
            }
            // ONESTREAM payloads hold the array under "content", while other login types send a
            // bare array. A null result fails the !! check, and the catch block handles it.
            val fullList = when(loginType){
                PSLoginType.ONESTREAM -> ObjectMapper().run {
                    treeToValue(this@run.readTree(json).get("content"), Array<LiveChannelModelDummy>::class.java)!!
                }
                else -> ObjectMapper().run {
                    readValue(json?.toByteArray(), Array<LiveChannelModelDummy>::class.java)!!
                }
            }
            val channelList = arrayListOf<LiveChannelModel>()
            for (index in fullList.indices){
                // A ONESTREAM channel with a non-empty categories string yields one row per id
                // from toCategoryIds. Otherwise it yields a single row for its category_id.
                when(loginType == PSLoginType.ONESTREAM && toSafeString(fullList[index].categories).isNotEmpty()){
                    true -> toCategoryIds(fullList[index].categories)
                    else -> listOf(toSafeString(fullList[index].category_id))
                }.forEach { category_id ->
                    val liveChannelModel = toLiveChannelModel(fullList[index])
                    // Takes the first favourites entry whose id matches, or null when none does.
                    val currentCategory = favourites.filter { it.categoryId == category_id }.run {
                        if (isNotEmpty()) {
                            get(0)
                        } else {
                            null
                        }
                    }
                    liveChannelModel.apply {
                        // An empty category id is stored as "0".
                        this.category_id = if (category_id.isEmpty()) "0" else category_id
                        this.connectionId = connectionId
                        // A channel whose category is not in favourites sorts after every listed
                        // category. With 12 entries, it gets index 12.
                        default_category_index = currentCategory?.categoryIndex ?: favourites.size
                        category_name = currentCategory?.categoryName ?: "Uncategorized"
                        // A matched name is consumed so it marks only one channel
                        favourite = favStreamIds.find { it == name }?.let {
                            favStreamIds.remove(it)
                            true
                        } ?: false
                        // The parental and hidden flags match on the category name, while the
                        // archive flag matches on stream_id.
                        parental_control = !parentalList.isNullOrEmpty()  && parentalList.contains(category_name)
                        hidden = !hiddenCategories.isNullOrEmpty() && hiddenCategories.contains(category_name)
                        channel_archive = !archiveChannels.isNullOrEmpty() && archiveChannels.contains(stream_id)
                        channelList.add(this)
                    }

                    // Flushes every 5000 rows to bound memory, using the same insert path as the
                    // final flush.
                    if (channelList.size >= 5000) {
                        if(refresh){
                            repository.database.liveChannelDao().insertChannels(channelList, connectionId)
                        }else{
                            repository.database.liveChannelDao().insertChannelsInTransaction(channelList)
                        }
                        channelList.clear()
                    }
                }
            }
            // Writes the remainder, which may be an empty list when the total is a multiple of
            // 5000 or nothing was parsed.
            if(refresh){
                repository.database.liveChannelDao().insertChannels(channelList, connectionId)
            }else{
                repository.database.liveChannelDao().insertChannelsInTransaction(channelList)
            }
            channelList.clear()
            RefreshDataModel().apply {
                this.connectionId = connectionId
                streamType = PSStreamType.LIVE
                // Counts parsed channels, not rows written, so a channel in three categories
                // counts once.
                count = fullList.size
                repository.database.refreshDataDao().insertRefreshData(this)
            }
            repository.database.categoryDao().run {
                // Marks a category as archived exactly when it has at least one stored channel row
                // for this connection.
                getCategories(connectionId, PSStreamType.LIVE, false,"DEFAULT",false)?.forEach {
                    if (repository.database.liveChannelDao().countCategoryChannels(connectionId, it.categoryId) > 0) {
                        updateArchive(true, connectionId, it.categoryId, PSStreamType.LIVE)
                    } else {
                        updateArchive(false, connectionId, it.categoryId, PSStreamType.LIVE)
                    }
                }
            }
            launchOnMain {
                callback()
            }
        }catch (e:Exception){
            // Any failure, including a parse error or a null payload, is reported as a LiveTV
            // error. The callback still runs, so the caller is never left waiting.
            e.printStackTrace()
            repository.reportError(PSStreamType.LIVE,e.localizedMessage,"LiveTV Parsing Exception","LiveTV Parsing Exception",e)
            launchOnMain {
                callback()
            }
        }

    }


}
