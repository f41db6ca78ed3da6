package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

/**
 * The live channel DAO as its callers see it (LiveChannelDaoImpl implements it through
 * ChannelContract). "streamType" in the search methods is the LIKE pattern for the name; the
 * flags fill the tv_archive, hidden and channel_archive tests in that order.
 */
interface LiveTvDao : SqlDao {
    /**
     * The paged form of getChannelsLimit. Its limit comes after the sort and flags, not before
     * them.
     */
    suspend fun getChannelsPage(connectionId: Long, streamType: String, limit: Int, offset: Int, showHidden: Boolean, onlyFavourites: Boolean, sort: String, onlyArchived: Boolean): List<LiveChannelModel>
    suspend fun getCategoryChannelsPage(connectionId: Long, streamType: String, category: String, limit: Int, offset: Int, showHidden: Boolean, onlyFavourites: Boolean, sort: String, onlyArchived: Boolean): List<LiveChannelModel>
    suspend fun getEpgChannelsByCategory(connectionId: Long, streamType: String, category: String, showHidden: Boolean, hasEpg: Boolean, sort: String): List<LiveChannelWithEpgModel>
    suspend fun getCategoryChannels(connectionId: Long, streamType: String, category: String, showHidden: Boolean, onlyFavourites: Boolean, sort: String, onlyArchived: Boolean): List<LiveChannelModel>
    suspend fun findByStreamId(connectionId: Long, streamId: String, showHidden: Boolean, hasEpg: Boolean): LiveChannelModel?
    suspend fun getFavouriteChannelsPage(connectionId: Long, streamType: String, showHidden: Boolean, onlyRecentlyAdded: Boolean, sort: String): List<LiveChannelWithEpgModel>
    suspend fun getChannelsLimit(connectionId: Long, streamType: String, showHidden: Boolean, onlyFavourites: Boolean, sort: String, onlyArchived: Boolean, limit: Int): List<LiveChannelModel>
    suspend fun getFavouriteChannelsSorted(connectionId: Long, streamType: String, showHidden: Boolean, onlyRecentlyAdded: Boolean, sort: String, onlyArchived: Boolean): List<LiveChannelModel>
    suspend fun countChannels(connectionId: Long, streamType: String, showHidden: Boolean, onlyFavourites: Boolean, onlyArchived: Boolean): Long
    suspend fun getChannelsForConnection(connectionId: Long)
    suspend fun insertChannelsInTransaction(channels: List<LiveChannelModel>)
    suspend fun insertChannels(channels: List<LiveChannelModel>, connectionId: Long)
    /**
     * This is not suspend, unlike the other members, so it runs on whatever thread calls it. Its
     * arguments also come in the reverse order, streamId before connectionId.
     */
    fun isChannelArchived(streamId: String, connectionId: Long): Boolean
    suspend fun getCategoryChannelsAll(connectionId: Long, streamType: String, category: String, showHidden: Boolean, onlyFavourites: Boolean, sort: String): List<LiveChannelWithEpgModel>
    suspend fun countCategoryChannels(connectionId: Long, streamType: String, category: String, showHidden: Boolean, onlyFavourites: Boolean, sort: String, onlyArchived: Boolean): Long
    suspend fun getFavouriteEpgChannelsPage(connectionId: Long, streamType: String, showHidden: Boolean, onlyFavourites: Boolean, sort: String): List<LiveChannelWithEpgModel>
    suspend fun countFavouriteChannels(connectionId: Long, streamType: String, showHidden: Boolean, onlyFavourites: Boolean, sort: String, onlyArchived: Boolean): Long
    suspend fun getEpgCategoryChannels(connectionId: Long, streamType: String, category: String, showHidden: Boolean, hasEpg: Boolean, sort: String): List<LiveChannelWithEpgDescModel>
    suspend fun getFavouriteEpgChannelsAll(connectionId: Long, streamType: String, showHidden: Boolean, onlyFavourites: Boolean, sort: String): List<LiveChannelWithEpgDescModel>
    suspend fun getChannelCountPerGroup(connectionId: Long, streamType: String, showHidden: Boolean, onlyFavourites: Boolean, sort: String, onlyArchived: Boolean): List<LiveChannelModel>

    suspend fun insertAll(items: List<LiveChannelModel>)
    suspend fun insertLiveChannelEntity(item: LiveChannelModel)
    suspend fun getChannelByConnectionIdAndStreamId(connectionId: Long, streamId: String): LiveChannelModel?
    suspend fun deleteAllLiveChannelCoroutine(connectionId: Long)
    /**
     * Paging here is by pageSize and pageIndex rather than the limit and offset used by the other
     * page queries. categoryId comes before connectionId.
     */
    suspend fun getCatchupChannelsByPageIndex(categoryId: String, connectionId: Long, pageSize: Int, pageIndex: Int): List<LiveChannelModel>
    suspend fun getCategoryListForCatchup(connectionId: Long): List<LiveChannelModel>
    suspend fun getCategory(connectionId: Long): List<LiveChannelModel>
    suspend fun getAllChannelBySortStreamId(connectionId: Long, streamId: String, categoryId: String): LiveChannelModel?
    suspend fun fetchChannelsFromCategory(connectionId: Long, categoryId: String, sort: String): List<String>
    /**
     * The order isExcludeHidden, showHiddenChannel is shared with getLiveTvByStreamIds,
     * getLiveTvByKeyword and getRecentlyAddedEPG.
     */
    suspend fun getEpgChannelList(connectionId: Long, isExcludeHidden: Boolean, showHiddenChannel: Boolean, limit: Int): List<LiveChannelWithEpgDescModel>
    suspend fun getLiveTvByStreamIds(streamIds: List<String>, connectionId: Long, isExcludeHidden: Boolean, showHiddenChannel: Boolean): List<LiveChannelModel>
    suspend fun getLiveTvByKeyword(keyword: String, connectionId: Long, isExcludeHidden: Boolean, showHiddenChannel: Boolean): List<LiveChannelModel>
    suspend fun getLiveTvByCategoryId(categoryId: String, connectionId: Long): List<LiveChannelModel>
    /**
     * This lookup takes no connectionId, so it is not scoped to one playlist the way
     * getChannelByConnectionIdAndStreamId is.
     */
    suspend fun getLiveTvByIds(channelId: String, streamId: String): LiveChannelModel?
    suspend fun getLiveTvRandom(connectionId: Long, isCatchup: Boolean, limit: Int): List<LiveChannelModel>
    /**
     * Here showHiddenChannel comes before isExcludeHidden, the reverse of getEpgChannelList and
     * getRecentlyAddedEPG. Both are Boolean, so a swapped positional call still compiles. Named
     * arguments keep the two apart.
     */
    suspend fun getRecentlyAdded(connectionId: Long, isCatchup: Boolean, limit: Int, showHiddenChannel: Boolean, isExcludeHidden: Boolean): List<LiveChannelModel>
    suspend fun getRecentlyAddedEPG(connectionId: Long, limit: Int, isExcludeHidden: Boolean, showHiddenChannel: Boolean): List<LiveChannelWithEpgModel>
    /**
     * Unlike getRecentlyAddedEPG, the flags here are Int rather than Boolean, and limit comes last
     * instead of second.
     */
    suspend fun getRecentlyAddedEPGDesc(connectionId: Long, isExcludeHidden: Int, showHiddenChannel: Int, limit: Int): List<LiveChannelWithEpgDescModel>
    /**
     * Same Int flags as getRecentlyAddedEPGDesc, with includeArchive between them and limit.
     */
    suspend fun getRecentlyAddedScopeOff(connectionId: Long, isExcludeHidden: Int, showHiddenChannel: Int, includeArchive: Int, limit: Int): List<LiveChannelModel>
    suspend fun getTotalCatchupChannels(connectionId: Long): Long
    suspend fun getTotalCatchupChannelsForCategory(connectionId: Long, categoryId: String): Long
    suspend fun getTotalEPGChannels(connectionId: Long): Long
    suspend fun getTotalEPGFavouriteChannels(connectionId: Long): Long
    /**
     * The three updateFavourite overloads differ in argument order. This one and the two-argument
     * form put the Boolean first, while the four-argument form puts the Long first. Check which
     * overload a call resolves to before reordering arguments.
     */
    suspend fun updateFavourite(setFavourite: Boolean, username: Long, streamIds: List<String>)
    suspend fun updateFavourite(username: Long, isFavourite: Boolean, streamId: String, name: String)
    suspend fun updateFavourite(isFav: Boolean, connectionId: Long)
    suspend fun updateHidden(isHidden: Boolean, username: Long, streamId: String)
    suspend fun updateHiddenByCategoryId(isHidden: Boolean, username: Long, categoryId: String)
    suspend fun updateParentalControlByCategoryId(isParentalControlOn: Boolean, username: Long, categoryId: String): Int
    suspend fun updateWithCount(profileId: String?, profileUId: Long, connectionId: Long): Int
    /** PSDbRequest.isDataAvailable: the stored channels of every playlist. */
    suspend fun getLiveCount() = (longValue("SELECT COUNT(*) FROM LiveChannelModel") ?: 0L).toInt()
}
