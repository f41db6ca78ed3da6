package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.ClientSession
import app.database.dao.LiveTvDao
import app.database.dao.SeriesDaoContract
import app.database.dao.VodDaoContract
import app.remote.AddFavouriteCall
import app.remote.BulkDeleteResponseCollector
import app.remote.CategoryContentCollector
import app.remote.CustomCategoryCollector
import app.remote.CustomCategoryCollector2
import app.remote.FavouritesCollector
import app.remote.HistoryResponseCollector
import app.remote.HistoryResponseCollector2
import app.remote.MediaFavouriteCollector
import app.remote.MediaRepository
import app.remote.StringResponseCollector
import callback.ResultCallback
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkexts.addBulkFavoritesUrl
import com.dorvobex.purplesdk.sdkexts.addFavoriteUrl
import com.dorvobex.purplesdk.sdkexts.addHistoryUrl
import com.dorvobex.purplesdk.sdkexts.bulkDeleteHistoryUrl
import com.dorvobex.purplesdk.sdkexts.categoriesUrl
import com.dorvobex.purplesdk.sdkexts.categoriesWithContentUrl
import com.dorvobex.purplesdk.sdkexts.categoryContentUrl
import com.dorvobex.purplesdk.sdkexts.categoryUrl
import com.dorvobex.purplesdk.sdkexts.favoriteUrl
import com.dorvobex.purplesdk.sdkexts.profileCategoriesUrl
import com.dorvobex.purplesdk.sdkexts.profileFavoritesUrl
import com.dorvobex.purplesdk.sdkmodels.CategoryContentRequest
import com.dorvobex.purplesdk.sdkmodels.DeleteCategoryContent
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

// The media-management cloud calls PMediaMCloudPlaylistRequest makes on the repository: each runs
// the API call on the IO dispatcher, lets the project's collector for that answer parse it, and
// hands the collector's result (or error) to the callback on the main thread.

private val cloudCallScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * The cast to T is unchecked and erased, so a wrong T fails where the caller uses the value, not
 * inside collect.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> collect(
    callback: (Result<T>) -> Unit,
    collector: (ResultCallback) -> FlowCollector<*>,
    request: suspend () -> Response<ResponseBody>?
) {
    // Each call is its own child of a SupervisorJob, so one failed call does not cancel the others
    // in cloudCallScope.
    cloudCallScope.launch {
        val reply = object : ResultCallback {
            override fun onSdkResponse(data: Any?) = deliver(Result.success(data as T))
            override fun onSdkError(error: Throwable) = deliver(Result.failure(error))
            fun deliver(result: Result<T>) {
                // The answer may arrive outside any coroutine. Launching anew in the scope, then
                // hopping to main, makes the callback always run on the main thread.
                cloudCallScope.launch { launchOnMain { callback(result) } }
            }
        }
        // Any exception from the request or the collector reaches the callback as a failure
        // instead of escaping the coroutine.
        try {
            // A call that yields no Response is turned into a CustomException failure.
            val response = request() ?: throw CustomException("Null response from API")
            (collector(reply) as FlowCollector<Any?>).emit(response)
        } catch (e: Exception) {
            reply.onSdkError(e)
        }
    }
}

/**
 * String answers are parsed in the same scope that the calls run in.
 */
private fun stringCollector(callback: ResultCallback) = StringResponseCollector(cloudCallScope, callback)

/**
 * A new Gson is used per body. For example, mapOf("history_ids" to listOf("a", "b")) is sent as
 * {"history_ids":["a","b"]}.
 */
private fun jsonBody(value: Any): RequestBody = Gson().toJson(value).toRequestBody("application/json".toMediaType())

// The repository's own subtitle search (its SearchSubtitleCallback answer handed on as a Result).
@Suppress("UNCHECKED_CAST")
internal fun MediaRepository.searchSubtitle(url: String, callback: (Result<List<OpenSubtitleItem>?>) -> Unit) =
    searchSubtitle(object : PMediaMCloudPlaylistRequest.SearchSubtitleCallback {
        // The cast is unchecked. A non-list answer fails only when the caller reads the items.
        override fun onSdkResponse(data: Any?) = deliver(Result.success(data as List<OpenSubtitleItem>?))
        override fun onSdkError(error: Throwable) = deliver(Result.failure(error))
        fun deliver(result: Result<List<OpenSubtitleItem>?>) {
            cloudCallScope.launch { launchOnMain { callback(result) } }
        }
    }, url)

internal fun MediaRepository.createCustomCategory(
    baseUrl: String, profileId: String?, categoryName: String, contentType: String, position: Int?,
    callback: (Result<Any?>) -> Unit
) {
    // profile_id and position are added only when non-null, so a missing value leaves the key out
    // rather than sending null.
    val params = hashMapOf<String, Any>("category_name" to categoryName, "content_type" to contentType)
    profileId?.let { params["profile_id"] = it }
    position?.let { params["position"] = it }
    collect(callback, ::CustomCategoryCollector2) { apiInterface.createCustomCategoryMM(categoriesUrl(baseUrl), params).execute() }
}

/**
 * A null categoryId becomes "", which leaves the id part of the category URL empty.
 */
internal fun MediaRepository.deleteCategory(baseUrl: String, categoryId: String?, callback: (Result<Any?>) -> Unit) =
    collect(callback, ::stringCollector) { apiInterface.deleteCategoryMM(categoryUrl(baseUrl, categoryId.orEmpty())).execute() }

internal fun MediaRepository.deleteCategoryContent(baseUrl: String, list: List<DeleteCategoryContent>, callback: (Result<Any?>) -> Unit) =
    collect(callback, ::stringCollector) { apiInterface.deleteCategoryContentMM(categoryContentUrl(baseUrl), jsonBody(list)).execute() }

internal fun MediaRepository.fetchCategoryContent(baseUrl: String, categoryId: String?, callback: (Result<Any?>) -> Unit) =
    collect(callback, ::CategoryContentCollector) {
        // The id is appended as given. If categoryContentUrl returns U and the id is "7", the
        // request goes to U?category_id=7.
        apiInterface.getCategoryContentMM("%s?category_id=%s".format(categoryContentUrl(baseUrl), categoryId.orEmpty())).execute()
    }

internal fun MediaRepository.fetchCategories(baseUrl: String, profileId: String?, callback: (Result<Any?>) -> Unit) =
    collect(callback, ::CustomCategoryCollector) { apiInterface.getCategoriesByProfileIdMM(profileCategoriesUrl(baseUrl, profileId.orEmpty())).execute() }

internal fun MediaRepository.fetchContentWithCategory(baseUrl: String, profileId: String, callback: (Result<String>) -> Unit) =
    collect(callback, ::stringCollector) { apiInterface.getContentWithCategoryMM(categoriesWithContentUrl(baseUrl, profileId)).execute() }

internal fun MediaRepository.createCategoryContent(url: String, list: List<CategoryContentRequest>, callback: (Result<Any?>) -> Unit) =
    collect(callback, ::CategoryContentCollector) { apiInterface.createContentOfCustomCatMM(url, list).execute() }

internal fun MediaRepository.addBulkFavourite(
    baseUrl: String, request: BulkFavouriteRequest, callback: (Result<List<CloudMediaFavouriteModel>>) -> Unit
) = collect(callback, ::FavouritesCollector) { apiInterface.addBulkFavouriteMM(addBulkFavoritesUrl(baseUrl), request).execute() }

/**
 * This call is not routed through collect. AddFavouriteCall returns the favourite itself, and
 * runCatching turns any Throwable, not just Exception, into the failure.
 */
internal fun MediaRepository.addFavourite(
    baseUrl: String, profileId: String?, contentType: PSContentType, contentId: String, contentUrl: String,
    callback: (Result<CloudMediaFavouriteModel>) -> Unit
) {
    val params = mapOf(
        "profile_id" to profileId.orEmpty(),
        "content_type" to contentType.type,
        "content_id" to contentId,
        "content_url" to contentUrl
    )
    cloudCallScope.launch {
        val result = runCatching { AddFavouriteCall(this@addFavourite, addFavoriteUrl(baseUrl), params).invoke() }
        launchOnMain { callback(result) }
    }
}

/**
 * No execute() is called here. getAllFavouriteMM itself yields the Response that collect expects.
 */
internal fun MediaRepository.getAllFavourites(baseUrl: String, profileId: String?, callback: (Result<Any?>) -> Unit) =
    collect(callback, ::MediaFavouriteCollector) { apiInterface.getAllFavouriteMM(profileFavoritesUrl(baseUrl, profileId.orEmpty())) }

internal fun MediaRepository.deleteBulkFavourite(url: String, body: RequestBody, callback: (Result<Any?>) -> Unit) =
    collect(callback, ::stringCollector) { apiInterface.deleteBulkFavouriteMM(url, body).execute() }

internal fun MediaRepository.deleteFavourite(baseUrl: String, favouriteId: String, profileId: String?, callback: (Result<Any?>) -> Unit) =
    collect(callback, ::stringCollector) { apiInterface.deleteFavouriteMM(favoriteUrl(baseUrl, favouriteId)).execute() }

internal fun MediaRepository.fetchHistory(url: String, callback: (Result<List<HistoryAPIResponseModel>>) -> Unit) =
    collect(callback, ::HistoryResponseCollector2) { apiInterface.fetchHistoryFromMM(url).execute() }

internal fun MediaRepository.addHistory(baseUrl: String, history: UpdateHistory, callback: (Result<HistoryAPIResponseModel>) -> Unit) {
    // Nulls are replaced so every key is always sent: "" for text, 0 for progress, and the current
    // time in milliseconds for lastwatch_time.
    val params = hashMapOf<String, Any>(
        "profile_id" to history.profileId.orEmpty(),
        "content_type" to history.contentType.type,
        "content_id" to (history.contentId ?: ""),
        "skiptime" to (history.skipTime ?: ""),
        "content_url" to history.contentUrl,
        "progress" to (history.progress ?: 0),
        "season" to (history.season ?: ""),
        "episode" to (history.episode ?: ""),
        "lastwatch_time" to (history.lastWatchTime ?: System.currentTimeMillis()),
        "content_image_url" to (history.contentImageUrl ?: "")
    )
    collect(callback, ::HistoryResponseCollector) { apiInterface.addHistoryToMM(addHistoryUrl(baseUrl), params).execute() }
}

internal fun MediaRepository.deleteHistory(url: String, callback: (Result<Any?>) -> Unit) =
    collect(callback, ::stringCollector) { apiInterface.deleteHistoryFromMM(url).execute() }

internal fun MediaRepository.deleteBulkHistory(baseUrl: String, historyIds: List<String>, profileId: String?, callback: (Result<Any?>) -> Unit) =
    collect(callback, ::BulkDeleteResponseCollector) {
        apiInterface.deleteBulkHistoryMM(bulkDeleteHistoryUrl(baseUrl), jsonBody(mapOf("history_ids" to historyIds))).execute()
    }

// The current connection, whose uid keys the favourite flags of its channels, movies and series.
internal fun ClientSession.getUser(): ConnectionInfoModel = connectionInfo

// The favourite flags of live channels, movies and series, written through their DAOs.
internal fun PSDatabase.liveFavouriteDao(): LiveTvDao = liveChannelDao()
internal fun PSDatabase.movieFavouriteDao(): VodDaoContract = vodDao()
internal fun PSDatabase.seriesFavouriteDao(): SeriesDaoContract = seriesDao()

/**
 * The DAO takes favourite before streamId. A null name is passed as "".
 */
internal suspend fun LiveTvDao.updateFavourite(connectionId: Long, streamId: String, favourite: Boolean, name: String?) =
    updateFavourite(connectionId, favourite, streamId, name.orEmpty())

/**
 * This sets the favourite flag to false for every channel of the connection.
 */
internal suspend fun LiveTvDao.clearFavourites(connectionId: Long) = updateFavourite(false, connectionId)

/**
 * This marks the listed streams only. Others keep their flag unless clearFavourites runs first.
 */
internal suspend fun LiveTvDao.setFavourites(connectionId: Long, streamIds: List<String>) = updateFavourite(true, connectionId, streamIds)

internal suspend fun VodDaoContract.updateFavourite(connectionId: Long, streamId: String, favourite: Boolean) =
    updateVodFavourite(streamId, connectionId, favourite)

internal suspend fun VodDaoContract.clearFavourites(connectionId: Long) = resetFavouriteVod(false, connectionId)

/**
 * This runs one update per id, so n ids mean n statements. Other movies keep their current flag.
 */
internal suspend fun VodDaoContract.setFavourites(connectionId: Long, streamIds: List<String>) =
    streamIds.forEach { updateVodFavourite(it, connectionId, true) }

internal suspend fun SeriesDaoContract.updateFavourite(connectionId: Long, seriesId: String, favourite: Boolean) =
    updateSeriesHidden(seriesId, connectionId, favourite)

internal suspend fun SeriesDaoContract.clearFavourites(connectionId: Long) = resetIsFavourite(connectionId)

internal suspend fun SeriesDaoContract.setFavourites(connectionId: Long, seriesIds: List<String>) =
    seriesIds.forEach { updateSeriesHidden(it, connectionId, true) }
