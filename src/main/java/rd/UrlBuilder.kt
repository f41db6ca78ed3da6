package rd

import com.dorvobex.purplesdk.sdkexts.deleteBulkFavoritesUrl
import com.dorvobex.purplesdk.sdkexts.profileHistoryUrl
import com.dorvobex.purplesdk.sdkexts.seriesEpisodesHistoryUrl
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdkexts.categoryContentUrl as categoryContentPath
import com.dorvobex.purplesdk.sdkexts.historyUrl as historyIdUrl

/**
 * The media-management cloud URLs the playlist requests build from the cloud base URL (the
 * paths themselves are the ones in sdkexts).
 */
object UrlBuilder {
    fun deleteBulkFavouriteUrl(baseUrl: String) = deleteBulkFavoritesUrl(baseUrl)
    fun allHistoryUrl(baseUrl: String, profileId: String) = profileHistoryUrl(baseUrl, profileId)
    /**
     * The series content type is fixed here, so callers pass only the profile and series ids.
     */
    fun seriesHistoryUrl(baseUrl: String, profileId: String, seriesId: String) =
        seriesEpisodesHistoryUrl(baseUrl, profileId, seriesId, PSContentType.SERIES.type)
    /**
     * The sdkexts functions are imported under aliases because these methods share their names.
     * Unaliased, the call would resolve to the member and recurse.
     */
    fun historyUrl(baseUrl: String, historyId: String) = historyIdUrl(baseUrl, historyId)
    fun categoryContentUrl(baseUrl: String) = categoryContentPath(baseUrl)
}
