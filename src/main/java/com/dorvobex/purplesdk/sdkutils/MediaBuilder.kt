package com.dorvobex.purplesdk.sdkutils

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import com.dorvobex.purplesdk.sdknums.PSContentType

/**
 * Values of one favourite or history cloud call, gathered by a PMediaMCloudPlaylistRequest
 * builder. The base URL is the media-management cloud URL the SDK was initialised with; every
 * other value stays unset until a builder sets it. Plain functions, not properties (as in
 * CategoryBuilder): inside a builder's `MediaBuilder().apply { setProfileId(profileId) }` the name
 * must still reach the builder's own field.
 */
class MediaBuilder {
    /**
     * Taken once, when the builder is made. This field is typed as non-null, unlike the one in
     * CategoryBuilder.
     */
    private val baseUrl: String = PurpleSDK.getUserMediaDataBaseUrl()
    private var profileId: String? = null
    private var profileUId: Long? = null
    private var contentType: PSContentType? = null
    private var contentId: String? = null
    private var liveTVUrl: String? = null
    /**
     * With no builder setting them, isFavorite and updateLocalDb read false and favName reads as
     * an empty string.
     */
    private var isFavorite = false
    private var favName = ""
    private var updateLocalDb = false
    private var favIds: List<String>? = null
    private var favouriteId: String? = null
    private var seriesId: String? = null
    private var uId: Long? = null
    private var updateHistory: UpdateHistory? = null
    private var historyIds: List<String>? = null
    private var bulkRequest: BulkFavouriteRequest? = null

    fun getBaseUrl() = baseUrl
    /**
     * An unset profile id reads as an empty string and an unset profile uId as 0. These two
     * getters never return null, unlike the others.
     */
    fun getProfileId(): String = profileId.orEmpty()
    fun setProfileId(profileId: String?) { this.profileId = profileId }
    fun getProfileUId(): Long = profileUId ?: 0L
    fun setProfileUId(profileUId: Long?) { this.profileUId = profileUId }
    fun getContentType() = contentType
    fun setContentType(contentType: PSContentType?) { this.contentType = contentType }
    fun getContentId() = contentId
    /**
     * Writes contentId, so a series id set through here lands in contentId. That value is kept
     * apart from seriesId.
     */
    fun setContentOrSeriesId(contentId: String?) { this.contentId = contentId }
    fun getLiveTVUrl() = liveTVUrl
    fun setLiveTVUrl(liveTVUrl: String?) { this.liveTVUrl = liveTVUrl }
    fun getIsFavorite() = isFavorite
    fun setIsFavorite(isFavorite: Boolean) { this.isFavorite = isFavorite }
    fun getFavName() = favName
    fun setFavName(favName: String) { this.favName = favName }
    fun getUpdateLocalDb() = updateLocalDb
    fun setUpdateLocalDb(updateLocalDb: Boolean) { this.updateLocalDb = updateLocalDb }
    fun getFavIds() = favIds
    fun setFavIds(favIds: List<String>?) { this.favIds = favIds }
    fun getFavouriteId() = favouriteId
    fun setFavouriteId(favouriteId: String?) { this.favouriteId = favouriteId }
    fun getSeriesId() = seriesId
    fun setSeriesId(seriesId: String?) { this.seriesId = seriesId }
    fun getUId() = uId
    fun setUId(uId: Long?) { this.uId = uId }
    fun getUpdateHistory() = updateHistory
    fun setUpdateHistory(updateHistory: UpdateHistory?) { this.updateHistory = updateHistory }
    fun getHistoryIds() = historyIds
    fun setHistoryIds(historyIds: List<String>?) { this.historyIds = historyIds }
    fun getBulkRequest() = bulkRequest
    fun setBulkRequest(bulkRequest: BulkFavouriteRequest?) { this.bulkRequest = bulkRequest }
}
