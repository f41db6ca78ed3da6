/*
 * Sends media-management requests to a cloud service: custom categories and their contents,
 * favourites, watch history, and a subtitle search and download. Each nested builder gathers its
 * parameters and two listeners, fills a CategoryBuilder or MediaBuilder, makes a fresh
 * PMediaMCloudPlaylistRequest, copies the listeners onto it, and calls one private method. Most of
 * those methods check PurpleSDK.cloudSyncOn, use safeLet to require values, and call the injected
 * repository with a Result callback. Success may update local favourite or history tables on
 * dbScope before showSuccess reports status 200, and failures go through showSDKError. The
 * listener fields are per-request state, so they must be set before the private method runs.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkdatabase.repository.ContentHistoryRepository
import com.dorvobex.purplesdk.sdkmodels.CategoryContentRequest
import com.dorvobex.purplesdk.sdkmodels.DeleteCategoryContent
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.MediaFavouriteModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders.PMediaMPlaylistRequestBuilder
import app.remote.MediaRepository as MediaManagementCloudApiRepository
import com.dorvobex.purplesdk.sdkutils.CategoryBuilder
import com.dorvobex.purplesdk.sdkutils.MediaBuilder
import app.config.ClientSession as PurpleUserData
import app.database.dao.HistoryDaoContract
import callback.ResultCallback
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkexception.UnAuthorizedException
import rd.UrlBuilder
import rd.safeLet
import com.dorvobex.purplesdk.sdknums.PSErrorCode

/**
 * The three injected fields are resolved through Koin's inject() delegate, which looks each one up
 * on first access rather than at construction. Builders create a new instance for every execute,
 * so this class never holds more than one pending call's listeners.
 */
class PMediaMCloudPlaylistRequest : KoinComponent {


    /**
     * Runs in two stages: an OMDb lookup through PurpleSDK turns the query into an IMDb id, and
     * then the subtitle search runs with that id. The listener parameters shadow the member fields
     * of the same names, so every callback in this method goes to the caller's lambdas and not to
     * hSuccessListener or hErrorListener of the instance.
     */
    fun searchSubtitle(
        context: Activity,
        openSubtitlesUrl: OpenSubtitlesUrl,
        omdbApiKey: String = "YOUR_OMDB_API_KEY",
        hSuccessListener: (dayCount: Int, lst: List<OpenSubtitleItem>?) -> Unit,
        hErrorListener: (errorDetails: PSCloudError) -> Unit
    ) {

        // Searches OpenSubtitles with only the digits of the IMDb id
        fun internalAPICall(imdbId: String?) {
            // Only streamType and subLanguageId are copied from the caller's URL object; query,
            // season and episode are left out because the IMDb id now names the title. For
            // example, an imdbID of tt0111161 becomes 0111161, and a null imdbID stays null.
            val postOpSubUrl = OpenSubtitlesUrl(
                streamType = openSubtitlesUrl.streamType,
                subLanguageId = openSubtitlesUrl.subLanguageId,
                imdbId = imdbId?.filter { it.isDigit() }
            )

            // getFinalURL builds the request URL from the new object, so the search uses the
            // digits-only id and not the caller's original query.
            pSMediaManagementCloudApiRepository.searchSubtitle(postOpSubUrl.getFinalURL()) { result ->
                result.onSuccess {
                    // 200 fills the dayCount slot as a fixed status value; it is not a count of
                    // the items returned.
                    hSuccessListener(200, it)
                }.onFailure {
                    // This mapping matches showSDKError, but it is written out here because
                    // showSDKError reports to the member hErrorListener, while this method must
                    // report to its own parameter. Any other throwable is wrapped in a
                    // PSCloudError with no explicit code.
                    when (it) {
                        is CustomException -> hErrorListener(PSCloudError(it, PSErrorCode.ERROR_CUSTOM_EXCEPTION, it.message))
                        is UnAuthorizedException -> hErrorListener(PSCloudError(it, PSErrorCode.ERROR_UNAUTHORIZED_EXCEPTION, it.message))
                        else -> hErrorListener(PSCloudError(it))
                    }
                }
            }
        }

        // The same query string is passed as both the movie title and the series title, so one
        // call covers either stream type. Season and episode are turned into strings with toString
        // before they are passed.
        PurpleSDK.searchOMDBDetails(
            context = context,
            psStreamType = openSubtitlesUrl.streamType,
            omdbApiKey = omdbApiKey,
            movieTitle = openSubtitlesUrl.query,
            seriesTile = openSubtitlesUrl.query,
            season = openSubtitlesUrl.season.toString(),
            episode = openSubtitlesUrl.episode.toString()
        ).onOmdbSearchResponse {
            // The search starts only after OMDb answers, so a failed lookup never reaches the
            // subtitle service.
            internalAPICall(it.imdbID)
        }.onError { err: PSError ->
            dbScope.launch {
                // Only the message of err.t is kept in a new Throwable, so the original exception
                // type and stack are lost; a null err.t gives a Throwable with a null message. The
                // hop through dbScope and launchOnMain sets the thread the listener runs on.
                launchOnMain {
                    hErrorListener(PSCloudError(Throwable(err.t?.message)))
                }
            }
        }.execute()

    }

    @Keep
    fun downloadSubtitleInternal(
        context: Context?,
        subtitleItem: OpenSubtitleItem,
        streamId: String,
        destinationUri: Uri,
        resultSuccess: (message: String) -> Unit,
        resultFailed: (err: Throwable) -> Unit,
    ) {
        // The coroutine runs on Dispatchers.IO, and the SupervisorJob keeps a failed download from
        // cancelling other work on the same scope.
        dbScope.launch {
            pSMediaManagementCloudApiRepository.downloadSubtitle(
                context,
                subtitleItem,
                streamId,
                destinationUri,
                resultSuccess,
                resultFailed
            )
        }
    }


    /**
     * Declared as a private field after the methods that use it, but Kotlin resolves it by name,
     * so the order of declarations does not matter.
     */
    private val pSMediaManagementCloudApiRepository: MediaManagementCloudApiRepository by inject()
    /**
     * psData.getUser().uid is the key for every local favourite and history write in this class.
     */
    internal val psData: PurpleUserData by inject()
    internal val psDatabase: PSDatabase by inject()
    /**
     * Built lazily, so psDatabase and psData are only resolved when a history method first needs
     * the repository.
     */
    private val contentHistoryRepository: ContentHistoryRepository by lazy { ContentHistoryRepository(psDatabase, psData) }
    /**
     * Set by a builder's execute before the private method runs; showSuccess, showSDKError and the
     * error helpers read these fields. A null listener silently drops that outcome.
     */
    var hSuccessListener: ((dayCount: Int, lst: Any?) -> Unit)? = null
    var hErrorListener: ((errorDetails: PSCloudError) -> Unit)? = null
    /**
     * One scope per request instance. It runs database and download work off the caller's thread,
     * and the SupervisorJob keeps one failing child from cancelling the others.
     */
    private val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The base URL, category name and content type must all be non-null, while profileId and
     * position are passed through even when null. The repository result goes to the success
     * listener unchanged.
     */
    private fun createCustomCategoryToCloud(builder: CategoryBuilder) {

        // With sync off, nothing is sent and the caller gets the cloud-sync-not-enabled error
        // instead.
        if (PurpleSDK.cloudSyncOn) {
            safeLet(builder.getBaseUrl(), builder.getCategoryName(), builder.getContentType()) { url, categoryName, type ->
                pSMediaManagementCloudApiRepository.createCustomCategory(
                    url,
                    builder.getProfileId(),
                    categoryName,
                    type,
                    builder.getCategoryPosition()
                ) { result ->
                    result.onSuccess {
                        showSuccess(it)
                    }.onFailure {
                        // Only throwables that are not CustomException or UnAuthorizedException
                        // reach this lambda; those two are reported by showSDKError itself, so
                        // each failure produces exactly one error callback.
                        showSDKError(it) {
                            hErrorListener?.invoke(PSCloudError(it))
                        }
                    }
                }
            } ?: showErrorDoNotForgetRequiredParams()
        } else {
            showErrorCloudSyncNotEnable()
        }

    }

    /**
     * Only the base URL is required here; a null categoryId is still passed to the repository, so
     * the server decides how to handle it.
     */
    private fun deleteCategoryFromCloud(builder: CategoryBuilder) {

        if (PurpleSDK.cloudSyncOn) {
            safeLet(builder.getBaseUrl()) { url ->
                pSMediaManagementCloudApiRepository.deleteCategory(url, builder.getCategoryId()) { result ->
                    result.onSuccess {
                        showSuccess(it)
                    }.onFailure {
                        showSDKError(it) {
                            hErrorListener?.invoke(PSCloudError(it))
                        }
                    }
                }
            } ?: showErrorDoNotForgetRequiredParams()
        } else {
            showErrorCloudSyncNotEnable()
        }
    }

    /**
     * Call setRequiredParams and the listener setters before execute. profileUId is held only so
     * that execute can copy it into the CategoryBuilder.
     */
    class CreateCustomCategoryToCloudBuilder : PMediaMPlaylistRequestBuilder {
        private var position: Int? = null
        private var profileId: String? = null
        private var profileUId: Long? = null
        private var contentType: PSContentType? = null
        private var categoryName: String? = null

        /**
         * Overwrites all five values on each call, so calling it twice keeps only the second set;
         * position defaults to null when left out.
         */
        fun setRequiredParams(
            profileId: String?,
            profileUId: Long,
            categoryName: String,
            contentType: PSContentType,
            position: Int? = null
        ): CreateCustomCategoryToCloudBuilder {
            this.profileId = profileId
            this.profileUId = profileUId
            this.contentType = contentType
            this.categoryName = categoryName
            this.position = position
            return this
        }


        private var hErrorListener: ((errorDetails: PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((dayCount: Int, lst: Any?) -> Unit)? = null
        override fun onErrorResponse(listener: (errorDetails: PSCloudError) -> Unit): CreateCustomCategoryToCloudBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (dayCount: Int, lst: Any?) -> Unit): CreateCustomCategoryToCloudBuilder {
            hSuccessListener = listener
            return this
        }

        /**
         * contentType is reduced to its type string here, so the CategoryBuilder never sees the
         * enum. When no params were set, the values stay null and the request reports the
         * required-parameters error.
         */
        fun execute() {
            val builder = CategoryBuilder().apply {
                setProfileId(profileId)
                setContentType(contentType?.type)
                setCategoryName(categoryName)
                setCategoryPosition(position)
                setProfileUId(profileUId = profileUId)
            }
            // A new request object on each execute keeps listeners from separate calls apart;
            // calling execute twice sends two requests.
            val request = PMediaMCloudPlaylistRequest()
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.createCustomCategoryToCloud(builder)
        }
    }

    /**
     * categoryUId starts at 0 rather than null, but setRequiredParams always replaces it. Only
     * categoryId, together with the base URL, reaches the cloud call.
     */
    class DeleteCategoryCloudBuilder : PMediaMPlaylistRequestBuilder {

        private var profileId: String? = null
        private var profileUId: Long? = null
        private var categoryId: String? = null
        private var categoryUId: Long? = 0
        fun setRequiredParams(
            categoryId: String?,
            categoryUId: Long,
            profileId: String?,
            profileUId: Long,
        ): DeleteCategoryCloudBuilder {
            this.categoryId = categoryId
            this.categoryUId = categoryUId
            this.profileId = profileId
            this.profileUId = profileUId
            return this
        }


        private var hErrorListener: ((errorDetails: PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((dayCount: Int, lst: Any?) -> Unit)? = null
        override fun onErrorResponse(listener: (errorDetails: PSCloudError) -> Unit): DeleteCategoryCloudBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (dayCount: Int, lst: Any?) -> Unit): DeleteCategoryCloudBuilder {
            hSuccessListener = listener
            return this
        }

        /**
         * categoryUId and profileUId go into the CategoryBuilder but deleteCategoryFromCloud does
         * not read them.
         */
        fun execute() {
            val builder = CategoryBuilder().apply {
                setCategoryId(categoryId)
                setProfileId(profileId)
                setProfileUId(profileUId)
                setCategoryUId(categoryUId)
            }
            val request = PMediaMCloudPlaylistRequest()
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.deleteCategoryFromCloud(builder)
        }
    }


    /**
     * The delete list must be non-null to be sent. An empty list is non-null, so it still reaches
     * the repository.
     */
    private fun deleteCategoryContentFromCloud(builder: CategoryBuilder) {

        if (PurpleSDK.cloudSyncOn) {
            safeLet(builder.getBaseUrl(), builder.getDeleteContentList()) { url, deleteContent ->
                pSMediaManagementCloudApiRepository.deleteCategoryContent(url, deleteContent) { result ->
                    result.onSuccess {
                        showSuccess(it)
                    }.onFailure {
                        showSDKError(it) {
                            hErrorListener?.invoke(PSCloudError(it))
                        }
                    }
                }
            } ?: showErrorDoNotForgetRequiredParams()
        } else {
            showErrorCloudSyncNotEnable()
        }

    }

    /**
     * deleteContentList is the only value the cloud call needs from this builder, besides the base
     * URL the CategoryBuilder supplies.
     */
    class DeleteCategoryContentFromCloudBuilder : PMediaMPlaylistRequestBuilder {

        private var deleteContentList: List<DeleteCategoryContent>? = null
        private var profileId: String? = null
        private var profileUId: Long? = null
        fun setRequiredParams(
            deleteContentList: List<DeleteCategoryContent>,
            profileId: String?,
            profileUId: Long,
        ): DeleteCategoryContentFromCloudBuilder {
            this.deleteContentList = deleteContentList
            this.profileId = profileId
            this.profileUId = profileUId
            return this
        }


        private var hErrorListener: ((errorDetails: PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((dayCount: Int, lst: Any?) -> Unit)? = null
        override fun onErrorResponse(listener: (errorDetails: PSCloudError) -> Unit): DeleteCategoryContentFromCloudBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (dayCount: Int, lst: Any?) -> Unit): DeleteCategoryContentFromCloudBuilder {
            hSuccessListener = listener
            return this
        }

        fun execute() {
            val builder = CategoryBuilder().apply {
                setDeleteContentList(deleteContentList)
                setProfileId(profileId)
                setProfileUId(profileUId)
            }
            val request = PMediaMCloudPlaylistRequest()
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.deleteCategoryContentFromCloud(builder)
        }
    }

    /**
     * Requires only the base URL; the categoryId is passed even when null, and the fetched content
     * goes to the success listener unparsed.
     */
    private fun fetchCategoryContentFromCloud(builder: CategoryBuilder) {

        if (PurpleSDK.cloudSyncOn) {
            safeLet(builder.getBaseUrl()) { url ->
                pSMediaManagementCloudApiRepository.fetchCategoryContent(url, builder.getCategoryId()) { result ->
                    result.onSuccess {
                        showSuccess(it)
                    }.onFailure {
                        showSDKError(it) {
                            hErrorListener?.invoke(PSCloudError(it))
                        }
                    }
                }
            } ?: showErrorDoNotForgetRequiredParams()
        } else {
            showErrorCloudSyncNotEnable()
        }

    }

    class FetchCategoryContentCloudBuilder : PMediaMPlaylistRequestBuilder {

        private var profileId: String? = null
        private var profileUId: Long? = null
        private var categoryId: String? = null
        private var categoryUId: Long? = null
        fun setRequiredParams(
            profileId: String?,
            profileUId: Long,
            categoryId: String?,
            categoryUId: Long,
        ): FetchCategoryContentCloudBuilder {
            this.profileId = profileId
            this.categoryId = categoryId
            this.profileUId = profileUId
            this.categoryUId = categoryUId
            return this
        }


        private var hErrorListener: ((errorDetails: PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((dayCount: Int, lst: Any?) -> Unit)? = null
        override fun onErrorResponse(listener: (errorDetails: PSCloudError) -> Unit): FetchCategoryContentCloudBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (dayCount: Int, lst: Any?) -> Unit): FetchCategoryContentCloudBuilder {
            hSuccessListener = listener
            return this
        }

        fun execute() {
            val builder = CategoryBuilder().apply {
                setProfileId(profileId)
                setCategoryId(categoryId)
                setProfileUId(profileUId)
                setCategoryUId(categoryUId)
            }
            val request = PMediaMCloudPlaylistRequest()
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.fetchCategoryContentFromCloud(builder)
        }
    }

    /**
     * Lists the categories of one profile; a null profileId is still sent because only the base
     * URL is checked.
     */
    private fun fetchCategoriesByProfileIdFromCloud(builder: CategoryBuilder) {

        if (PurpleSDK.cloudSyncOn) {
            safeLet(builder.getBaseUrl()) { url ->
                pSMediaManagementCloudApiRepository.fetchCategories(url, builder.getProfileId()) { result ->
                    result.onSuccess {
                        showSuccess(it)
                    }.onFailure {
                        showSDKError(it) {
                            hErrorListener?.invoke(PSCloudError(it))
                        }
                    }
                }
            } ?: showErrorDoNotForgetRequiredParams()
        } else {
            showErrorCloudSyncNotEnable()
        }

    }

    /**
     * Its setter is named setProfileId rather than setRequiredParams, but it plays the same part
     * and must be called before execute.
     */
    class FetchAllCategoryByProfileIdCloudBuilder : PMediaMPlaylistRequestBuilder {

        private var profileId: String? = null
        private var profileUId: Long? = null
        fun setProfileId(
            profileId: String?,
            profileUId: Long
        ): FetchAllCategoryByProfileIdCloudBuilder {
            this.profileId = profileId
            this.profileUId = profileUId
            return this
        }


        private var hErrorListener: ((errorDetails: PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((dayCount: Int, lst: Any?) -> Unit)? = null
        override fun onErrorResponse(listener: (errorDetails: PSCloudError) -> Unit): FetchAllCategoryByProfileIdCloudBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (dayCount: Int, lst: Any?) -> Unit): FetchAllCategoryByProfileIdCloudBuilder {
            hSuccessListener = listener
            return this
        }

        fun execute() {
            val builder = CategoryBuilder().apply {
                setProfileId(profileId)
                setProfileUId(profileUId)
            }
            val request = PMediaMCloudPlaylistRequest()
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.fetchCategoriesByProfileIdFromCloud(builder)
        }
    }

    /**
     * Because of the short-circuiting &&, safeLet runs only when cloud sync is on. The
     * required-parameters error is raised only when sync is on and safeLet returns null; with sync
     * off, this method reports nothing to either listener.
     */
    private fun addBulkFavToCloudMediaM(builder: MediaBuilder) {

        if (PurpleSDK.cloudSyncOn && safeLet(builder.getBaseUrl(), builder.getBulkRequest()) { url, bulkFavourite ->
                pSMediaManagementCloudApiRepository.addBulkFavourite(url, bulkFavourite) { result ->
                    result.onSuccess {
                        // The local tables are updated only after the cloud accepts the bulk
                        // request. setBulkLocalFavourite calls showSuccess once its writes are
                        // done, so the listener runs after the database update.
                        dbScope.launch {
                            setBulkLocalFavourite(it)
                        }
                    }.onFailure {
                        showSDKError(it) {
                            hErrorListener?.invoke(PSCloudError(it))
                        }
                    }
                }
            } == null
        ) {
            showErrorDoNotForgetRequiredParams()
        }

    }

    /**
     * Only the bulk request is read by addBulkFavToCloudMediaM; profileId and profileUId are
     * carried in the MediaBuilder but not checked there.
     */
    class AddBulkFavToCloudMediaMBuilder : PMediaMPlaylistRequestBuilder {
        private var bulkFavourite: BulkFavouriteRequest? = null
        private var profileId: String? = null
        private var profileUId: Long? = null
        fun setRequiredParams(
            bulkFavourite: BulkFavouriteRequest,
            profileId: String?,
            profileUId: Long
        ): AddBulkFavToCloudMediaMBuilder {
            this.bulkFavourite = bulkFavourite
            this.profileUId = profileUId
            this.profileId = profileId
            return this
        }

        private var hErrorListener: ((errorDetails: PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((dayCount: Int, lst: Any?) -> Unit)? = null
        override fun onErrorResponse(listener: (errorDetails: PSCloudError) -> Unit): AddBulkFavToCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (dayCount: Int, lst: Any?) -> Unit): AddBulkFavToCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        fun execute() {
            val builder = MediaBuilder().apply {
                setBulkRequest(bulkFavourite)
                setProfileUId(profileUId)
                setProfileId(profileId)
            }
            val request = PMediaMCloudPlaylistRequest()
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.addBulkFavToCloudMediaM(builder)
        }
    }

    /**
     * Unlike most methods here, sync being off is not an error: the favourite is then written only
     * to the local tables, and success is still reported.
     */
    private fun addFavToCloudMediaM(builder: MediaBuilder) {

        if (PurpleSDK.cloudSyncOn) {
            // The base URL, content type, content id and content URL must all be present; the
            // content URL comes from the value execute stored with setLiveTVUrl. profileId is
            // passed even when null.
            safeLet(
                builder.getBaseUrl(),
                builder.getContentType(),
                builder.getContentId(),
                builder.getLiveTVUrl()
            ) { url, contentType, contentId, contentUrl ->
                pSMediaManagementCloudApiRepository.addFavourite(
                    url,
                    builder.getProfileId(),
                    contentType,
                    contentId,
                    contentUrl
                ) { result ->
                    result.onSuccess {
                        // The local row is changed only after the cloud call succeeds, so a failed
                        // request leaves the local favourite flag as it was.
                        dbScope.launch {
                            setLocalFavourite(builder)
                        }
                    }.onFailure {
                        showSDKError(it) {
                            hErrorListener?.invoke(PSCloudError(it))
                        }
                    }
                }
            } ?: showErrorDoNotForgetRequiredParams()
        } else {
            // No network call happens on this path, so the local write and the success callback
            // are the whole result.
            dbScope.launch {
                setLocalFavourite(builder)
            }
        }
    }

    /**
     * hIsFavorite defaults to true and hFavName to an empty name; setRequiredParams replaces both.
     * The favourite name is stored locally only for live TV content.
     */
    class AddFavToCloudMediaMBuilder : PMediaMPlaylistRequestBuilder {
        private var profileId: String? = null
        private var profileUId: Long? = null
        private var contentType: PSContentType? = null
        private var contentIdOrSeriesId: String? = null
        private var contentUrl: String? = null
        private var hFavName: String? = ""
        private var hIsFavorite = true
        fun setRequiredParams(
            profileId: String?,
            profileUId: Long,
            contentType: PSContentType,
            contentIdOrSeriesId: String,
            contentUrl: String,
            hIsFavorite: Boolean,
            hFavName: String? = ""
        ): AddFavToCloudMediaMBuilder {
            this.profileId = profileId
            this.profileUId = profileUId
            this.contentType = contentType
            this.contentIdOrSeriesId = contentIdOrSeriesId
            this.hFavName = hFavName
            this.contentUrl = contentUrl
            this.hIsFavorite = hIsFavorite
            return this
        }


        private var hErrorListener: ((errorDetails: PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((dayCount: Int, lst: Any?) -> Unit)? = null
        override fun onErrorResponse(listener: (errorDetails: PSCloudError) -> Unit): AddFavToCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (dayCount: Int, lst: Any?) -> Unit): AddFavToCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        fun execute() {
            val builder = MediaBuilder().apply {
                setProfileId(profileId)
                setContentType(contentType)
                setContentOrSeriesId(contentIdOrSeriesId)
                setLiveTVUrl(contentUrl)
                setIsFavorite(hIsFavorite)
                // orEmpty turns a null name into an empty string, so the MediaBuilder never
                // receives null here.
                setFavName(hFavName.orEmpty())
                setProfileUId(profileUId)
            }
            val request = PMediaMCloudPlaylistRequest()
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.addFavToCloudMediaM(builder)
        }
    }

    /**
     * The same short-circuit rule as addBulkFavToCloudMediaM applies, so with sync off nothing is
     * reported. The error is built inline with code 6 and a credential message, rather than
     * through showErrorDoNotForgetRequiredParams.
     */
    private fun getAllFavToCloudMediaM(builder: MediaBuilder) {

        if (PurpleSDK.cloudSyncOn && safeLet(builder.getBaseUrl()) { url ->
                pSMediaManagementCloudApiRepository.getAllFavourites(url, builder.getProfileId()) { result ->
                    result.onSuccess {
                        // updateFavListInDB only starts a coroutine, so showSuccess runs right
                        // away and the listener may be called before the local favourite tables
                        // have been rewritten.
                        updateFavListInDB(it, builder.getProfileId(), builder.getProfileUId(), builder.getUpdateLocalDb())
                        showSuccess(it)
                    }.onFailure {
                        showSDKError(it) {
                            hErrorListener?.invoke(PSCloudError(it))
                        }
                    }
                }
            } == null
        ) {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }


    /**
     * The response is treated as a list of MediaFavouriteModel. When updateLocalDb is false, the
     * coroutine starts and does nothing.
     */
    private fun updateFavListInDB(o: Any?, profileId: String, profileUId: Long, updateLocalDb: Boolean) {
        dbScope.launch {
            if (updateLocalDb) {
                resetAndSetLocalDBFavourite(o as List<MediaFavouriteModel>, profileId, profileUId)
            }
        }

    }

    /**
     * updateLocalDB defaults to false, so the fetched favourites replace the local ones only when
     * the caller opts in through setProfileId.
     */
    class GetAllFavToCloudMediaMBuilder : PMediaMPlaylistRequestBuilder {
        private var profileId: String? = null
        private var profileUId: Long? = null
        private var updateLocalDB: Boolean = false
        fun setProfileId(
            profileId: String?,
            profileUId: Long,
            updateLocalDB: Boolean
        ): GetAllFavToCloudMediaMBuilder {
            this.profileId = profileId
            this.profileUId = profileUId
            this.updateLocalDB = updateLocalDB
            return this
        }

        private var hErrorListener: ((errorDetails: PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((dayCount: Int, lst: Any?) -> Unit)? = null
        override fun onErrorResponse(listener: (errorDetails: PSCloudError) -> Unit): GetAllFavToCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (dayCount: Int, lst: Any?) -> Unit): GetAllFavToCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        fun execute() {
            val builder = MediaBuilder().apply {
                setProfileId(profileId)
                setUpdateLocalDb(updateLocalDB)
                setProfileUId(profileUId)
            }
            val request = PMediaMCloudPlaylistRequest()
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.getAllFavToCloudMediaM(builder)
        }
    }

    /**
     * profileId is non-null here and must also be non-null in deleteBulkFavToCloudMediaM's
     * safeLet, even though the cloud call does not send it. No local table is changed by this
     * request.
     */
    class DeleteBulkFavToCloudMediaMBuilder : PMediaMPlaylistRequestBuilder {
        private var profileId: String? = null
        private var favIds: List<String>? = null


        fun setFavouriteIds(
            profileId: String,
            favouriteId: List<String>
        ): DeleteBulkFavToCloudMediaMBuilder {
            this.favIds = favouriteId
            this.profileId = profileId
            return this
        }


        private var hErrorListener: ((errorDetails: PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((dayCount: Int, lst: Any?) -> Unit)? = null
        override fun onErrorResponse(listener: (errorDetails: PSCloudError) -> Unit): DeleteBulkFavToCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (dayCount: Int, lst: Any?) -> Unit): DeleteBulkFavToCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        fun execute() {
            val builder = MediaBuilder().apply {
                setFavIds(favIds)
                setProfileId(profileId)
            }
            val request = PMediaMCloudPlaylistRequest()
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.deleteBulkFavToCloudMediaM(builder)
        }
    }

    private fun deleteBulkFavToCloudMediaM(builder: MediaBuilder) {
        if (PurpleSDK.cloudSyncOn && safeLet(
                builder.getBaseUrl(),
                builder.getFavIds(),
                builder.getProfileId()
            ) { baseUrl, favList, profileId ->
                // The ids are sent as a JSON body: {"favorite_ids": [...]}
                val json = Gson().toJson(mapOf("favorite_ids" to favList))
                val body = json.toRequestBody("application/json".toMediaType())
                // The endpoint is derived from the base URL by UrlBuilder, and the ids travel in
                // the JSON body rather than in the URL.
                pSMediaManagementCloudApiRepository.deleteBulkFavourite(UrlBuilder.deleteBulkFavouriteUrl(baseUrl), body) { result ->
                    result.onSuccess {
                        showSuccess(it)
                    }.onFailure {
                        showSDKError(it) {
                            hErrorListener?.invoke(PSCloudError(it))
                        }
                    }
                }
            } == null
        ) {
            showErrorDoNotForgetRequiredParams()
        }

    }

    /**
     * Needs both setters: setIds for the cloud favourite id and profile, and setContentOrSeriesId
     * for the local row to update. hIsFavorite defaults to false, so by default the local flag is
     * cleared.
     */
    class DeleteFavToCloudMediaMBuilder : PMediaMPlaylistRequestBuilder {
        private var profileId: String? = null
        private var profileUId: Long? = null
        private var contentType: PSContentType? = null
        private var contentIdOrSeriesId: String? = null
        private var favouriteId: String? = null
        private var hFavName: String? = ""
        private var hIsFavorite = false

        fun setContentOrSeriesId(
            contentType: PSContentType,
            contentIdOrSeriesId: String,
            hIsFavorite: Boolean,
            hFavName: String? = ""
        ): DeleteFavToCloudMediaMBuilder {
            this.contentType = contentType
            this.contentIdOrSeriesId = contentIdOrSeriesId
            this.hFavName = hFavName
            this.hIsFavorite = hIsFavorite
            return this
        }

        fun setIds(
            favouriteId: String,
            profileId: String?,
            profileUId: Long
        ): DeleteFavToCloudMediaMBuilder {
            this.favouriteId = favouriteId
            this.profileId = profileId
            this.profileUId = profileUId
            return this
        }


        private var hErrorListener: ((errorDetails: PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((dayCount: Int, lst: Any?) -> Unit)? = null
        override fun onErrorResponse(listener: (errorDetails: PSCloudError) -> Unit): DeleteFavToCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (dayCount: Int, lst: Any?) -> Unit): DeleteFavToCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        /**
         * When setContentOrSeriesId was never called, the content type and id stay null; the cloud
         * path then reports missing parameters, and the offline path updates no table.
         */
        fun execute() {
            val builder = MediaBuilder().apply {
                setProfileId(profileId)
                setContentType(contentType)
                setFavouriteId(favouriteId)
                setContentOrSeriesId(contentIdOrSeriesId)
                setIsFavorite(hIsFavorite)
                setFavName(hFavName.orEmpty())
                setProfileUId(profileUId)
            }
            val request = PMediaMCloudPlaylistRequest()
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.deleteFavToCloudMediaM(builder)
        }
    }

    /**
     * With sync on, six values must be non-null, but only the URL and favouriteId are used in the
     * call; the other four are checked so that the later local update has what it needs. With sync
     * off, only the local row changes.
     */
    private fun deleteFavToCloudMediaM(builder: MediaBuilder) {
        if (PurpleSDK.cloudSyncOn) {
            safeLet(
                builder.getBaseUrl(),
                builder.getFavouriteId(),
                builder.getContentType(),
                builder.getContentId(),
                builder.getIsFavorite(),
                builder.getFavName()
            ) { url, favouriteId, _, _, _, _ ->
                pSMediaManagementCloudApiRepository.deleteFavourite(url, favouriteId, builder.getProfileId()) { result ->
                    result.onSuccess {
                        dbScope.launch {
                            // The repository result is cast to String and passed on as the success
                            // message once the local row has been updated.
                            removeLocalFavourite(builder, it as String)
                        }
                    }.onFailure {
                        showSDKError(it) {
                            hErrorListener?.invoke(PSCloudError(it))
                        }
                    }
                }
            } ?: showErrorDoNotForgetRequiredParams()
        } else {
            // No cloud request is made; the local flag is set from the builder and success is
            // reported with an empty message.
            dbScope.launch {
                removeLocalFavourite(builder, "")
            }
        }
    }

    /**
     * Replaces the cloud-backed local history of a profile with the server's list. This method
     * never calls showSuccess, so on success the caller's success listener is not invoked; only
     * errors are reported.
     */
    private fun fetchAllHistoryFromCloudMediaM(mediaModel: MediaBuilder) {

        fun updateList(list: List<HistoryAPIResponseModel>) {
            dbScope.launch {
                // Runs before the bulk insert in the same coroutine, so the update on the
                // profile's existing cloud history is finished before the new rows are inserted.
                contentHistoryRepository.updateCloudHistory(false, mediaModel.getProfileUId())
                contentHistoryRepository.insertBulkHistoryFromMediaManagement(list)
            }
        }

        fun updateLocalList() {
            dbScope.launch {
                // Reads localHistory and discards the value; no listener is called on this path.
                contentHistoryRepository.localHistory
            }
        }

        // A missing base URL or profileId falls back to the local read without checking cloud
        // sync, while a present pair with sync off gives the sync-not-enabled error.
        safeLet(mediaModel.getBaseUrl(), mediaModel.getProfileId()) { url, profileId ->
            if (PurpleSDK.isCloudSyncOn()) {
                pSMediaManagementCloudApiRepository.fetchHistory(UrlBuilder.allHistoryUrl(url, profileId)) { result ->
                    result.onSuccess {
                        updateList(it)
                    }.onFailure {
                        showSDKError(it) {
                            hErrorListener?.invoke(PSCloudError(it))
                        }
                    }
                }
            } else showErrorCloudSyncNotEnable()

        } ?: updateLocalList()
    }

    /**
     * Takes its ids through the constructor, so only the listener setters are chained before
     * execute.
     */
    class FetchAllHistoryFromCloudMediaMBuilder(
        private val profileId: String?,
        private val profileUId: Long
    ) : PMediaMPlaylistRequestBuilder {


        override fun onErrorResponse(listener: (errorDetails: PSCloudError) -> Unit): FetchAllHistoryFromCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (dayCount: Int, lst: Any?) -> Unit): FetchAllHistoryFromCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        private var hErrorListener: ((errorDetails: PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((dayCount: Int, lst: Any?) -> Unit)? = null

        fun execute() {
            val builder = MediaBuilder().apply {
                setProfileId(profileId)
                setProfileUId(profileUId)
            }
            val request = PMediaMCloudPlaylistRequest()
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.fetchAllHistoryFromCloudMediaM(builder)
        }
    }

    /**
     * The same flow as fetchAllHistoryFromCloudMediaM, narrowed to one series: the series id is
     * part of the URL and of the local update, and success likewise does not reach the success
     * listener.
     */
    private fun fetchHistorySeriesEpisodeFromCloudMediaM(mediaModel: MediaBuilder) {

        fun updateList(list: List<HistoryAPIResponseModel>) {
            dbScope.launch {
                // The extra seriesId argument limits the update to that series' rows for the
                // profile before the new episode rows are inserted.
                contentHistoryRepository.updateCloudHistory(false, mediaModel.getProfileUId(), mediaModel.getSeriesId())
                contentHistoryRepository.insertBulkHistoryFromMediaManagement(list)
            }
        }

        fun updateLocalList() {
            dbScope.launch {
                // The single-history read for the series is made and its result is discarded.
                contentHistoryRepository.getLocalSingleHistory(mediaModel.getProfileUId(), mediaModel.getSeriesId())
            }
        }

        // All three values must be non-null for the cloud path; if any is missing, only the local
        // read runs.
        safeLet(mediaModel.getBaseUrl(), mediaModel.getProfileId(), mediaModel.getSeriesId()) { url, profileId, seriesId ->
            if (PurpleSDK.isCloudSyncOn()) {
                pSMediaManagementCloudApiRepository.fetchHistory(
                    UrlBuilder.seriesHistoryUrl(url, profileId, seriesId)
                ) { result ->
                    result.onSuccess {
                        updateList(it)
                    }.onFailure {
                        showSDKError(it) {
                            hErrorListener?.invoke(PSCloudError(it))
                        }
                    }
                }
            } else showErrorCloudSyncNotEnable()

        } ?: updateLocalList()
    }

    /**
     * profileUId is non-null here, while profileId and seriesId may be null and then lead to the
     * local-only path.
     */
    class FetchHistorySeriesEpisodeFromCloudMediaMBuilder(
        private val profileId: String?,
        private val profileUId: Long,
        private val seriesId: String?
    ) : PMediaMPlaylistRequestBuilder {
        override fun onErrorResponse(listener: (errorDetails: PSCloudError) -> Unit): FetchHistorySeriesEpisodeFromCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (dayCount: Int, lst: Any?) -> Unit): FetchHistorySeriesEpisodeFromCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        private var hErrorListener: ((errorDetails: PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((dayCount: Int, lst: Any?) -> Unit)? = null

        fun execute() {
            val builder = MediaBuilder().apply {
                setProfileId(profileId)
                setSeriesId(seriesId)
                setProfileUId(profileUId)
            }
            val request = PMediaMCloudPlaylistRequest()
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.fetchHistorySeriesEpisodeFromCloudMediaM(builder)
        }
    }


    /**
     * Does not check cloud sync. The history row is written locally only when the cloud call
     * succeeds, marked as synced and passed the original UpdateHistory; on failure nothing is
     * stored locally.
     */
    private fun addHistoryToCloudMediaM(builder: MediaBuilder) {

        fun insertLocal(model: HistoryAPIResponseModel, isSynced: Boolean) {
            dbScope.launch {
                contentHistoryRepository.insertHistoryFromMediaManagement(model, isSynced, builder.getUpdateHistory())
            }
        }

        // Both the base URL and the UpdateHistory must be present, or the required-parameters
        // error is reported.
        safeLet(builder.getBaseUrl(), builder.getUpdateHistory()) { url, updateHistory ->
            pSMediaManagementCloudApiRepository.addHistory(url, updateHistory) { result ->
                result.onSuccess {
                    insertLocal(it, true)
                }.onFailure {
                    showSDKError(it) {
                        hErrorListener?.invoke(PSCloudError(it))
                    }
                }
            }
        } ?: showErrorDoNotForgetRequiredParams()
    }

    /**
     * An inner class, so it can only be created from an existing request instance; execute still
     * sends the call through a fresh instance.
     */
    inner class DeleteHistoryFromCloudMediaMBuilder : PMediaMPlaylistRequestBuilder {
        private var uId: Long? = null
        fun setRequiredParams(
            uId: Long
        ): DeleteHistoryFromCloudMediaMBuilder {
            this.uId = uId
            return this
        }

        private var hErrorListener: ((errorDetails: PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((dayCount: Int, lst: Any?) -> Unit)? = null
        override fun onErrorResponse(listener: (errorDetails: PSCloudError) -> Unit): DeleteHistoryFromCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (dayCount: Int, lst: Any?) -> Unit): DeleteHistoryFromCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        fun execute() {
            val builder = MediaBuilder().apply {
                setUId(uId)
            }
            val request = PMediaMCloudPlaylistRequest()
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.deleteHistoryMM(builder)
        }
    }

    /**
     * First looks up the cloud history id of the local row, then deletes it on the server, and
     * only after that deletes the local copy. A row with no cloud id reports the
     * required-parameters error.
     */
    private fun deleteHistoryMM(builder: MediaBuilder) {

        fun deleteDataFromLocal() {
            dbScope.launch {
                contentHistoryRepository.deleteCloudHistory(builder)
            }
        }

        safeLet(builder.getBaseUrl(), builder.getUId()) { baseUrl: String, uID: Long ->
            if (PurpleSDK.isCloudSyncOn()) {
                // The current user's uid and the local uID together locate the row; the lookup
                // runs synchronously in the caller's thread before any network call.
                val historyId = psDatabase.historyDao().getHistoryId(psData.getUser().uid, uID)
                // A null id means the row has no cloud counterpart, so no delete request can be
                // addressed.
                if (historyId != null) {
                    pSMediaManagementCloudApiRepository.deleteHistory(UrlBuilder.historyUrl(baseUrl, historyId)) { result ->
                        result.onSuccess {
                            deleteDataFromLocal()
                        }.onFailure {
                            showSDKError(it) {
                                hErrorListener?.invoke(PSCloudError(it))
                            }
                        }
                    }
                } else showErrorDoNotForgetRequiredParams()
            } else showErrorCloudSyncNotEnable()
        } ?: showErrorDoNotForgetRequiredParams()
    }

    /**
     * Its listener fields are public, unlike those of the other builders, so they can also be
     * assigned directly instead of through the chained setters.
     */
    inner class UpdateHistoryToCloudMediaBuilder : PMediaMPlaylistRequestBuilder {
        private var updateHistory: UpdateHistory? = null
        fun setRequiredParams(
            updateHistory: UpdateHistory
        ): UpdateHistoryToCloudMediaBuilder {
            this.updateHistory = updateHistory
            return this
        }

        var hErrorListener: ((errorDetails: PSCloudError) -> Unit)? = null
        var hSuccessListener: ((dayCount: Int, lst: Any?) -> Unit)? = null
        override fun onErrorResponse(listener: (errorDetails: PSCloudError) -> Unit): UpdateHistoryToCloudMediaBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (dayCount: Int, lst: Any?) -> Unit): UpdateHistoryToCloudMediaBuilder {
            hSuccessListener = listener
            return this
        }

        /**
         * execute returns as soon as the coroutine is queued, so the history call starts later on
         * dbScope of the outer instance.
         */
        fun execute() {
            val builder = MediaBuilder().apply {
                setUpdateHistory(updateHistory)
            }
            // This is an inner builder, but it runs on a new request so its listeners are not
            // shared with other builders of the same outer request.
            dbScope.launch {
                // The listeners are set on the new request just before the call, so they stay
                // paired with this request.
                val request = PMediaMCloudPlaylistRequest()
                request.hSuccessListener = hSuccessListener
                request.hErrorListener = hErrorListener
                request.addHistoryToCloudMediaM(builder)
            }
        }
    }


    /**
     * The local bulk delete runs only after the cloud delete succeeds, so a failed request leaves
     * the local history as it was. Success is not reported through showSuccess.
     */
    private fun deleteBulkHistoryFromCloudMediaM(builder: MediaBuilder) {

        fun localHistoryDeleteBulk() {
            // The ids are read before the coroutine starts and passed in, along with the profile
            // values read from the builder.
            val historyIds = builder.getHistoryIds()
            dbScope.launch {
                contentHistoryRepository.deleteBulkHistoryFromMediaM(
                    profileId = builder.getProfileId(),
                    historyIds = historyIds,
                    profileUId = builder.getProfileUId()
                )
            }
        }

        if (PurpleSDK.cloudSyncOn) {
            // profileId is sent with the ids but is not required; only the base URL and the id
            // list must be non-null.
            safeLet(builder.getBaseUrl(), builder.getHistoryIds()) { url, historyIds ->
                pSMediaManagementCloudApiRepository.deleteBulkHistory(url, historyIds, builder.getProfileId()) { result ->
                    result.onSuccess {
                        localHistoryDeleteBulk()
                    }.onFailure {
                        showSDKError(it) {
                            hErrorListener?.invoke(PSCloudError(it))
                        }
                    }
                }
            } ?: showErrorDoNotForgetRequiredParams()
        } else {
            showErrorCloudSyncNotEnable()
        }
    }

    /**
     * An inner class like DeleteHistoryFromCloudMediaMBuilder, so an outer request is needed to
     * create it, though execute uses a fresh one.
     */
    inner class DeleteBulkHistoryFromCloudMediaMBuilder : PMediaMPlaylistRequestBuilder {
        private var profileId: String? = null
        private var profileUId: Long? = null
        private var historyIds: List<String>? = null


        fun setHistoryIds(
            profileId: String?,
            profileUId: Long,
            historyIds: List<String>
        ): DeleteBulkHistoryFromCloudMediaMBuilder {
            this.historyIds = historyIds
            this.profileId = profileId
            this.profileUId = profileUId
            return this
        }


        private var hErrorListener: ((errorDetails: PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((dayCount: Int, lst: Any?) -> Unit)? = null
        override fun onErrorResponse(listener: (errorDetails: PSCloudError) -> Unit): DeleteBulkHistoryFromCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (dayCount: Int, lst: Any?) -> Unit): DeleteBulkHistoryFromCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        fun execute() {
            val builder = MediaBuilder().apply {
                setHistoryIds(historyIds)
                setProfileId(profileId)
                setProfileUId(profileUId)
            }
            val request = PMediaMCloudPlaylistRequest()
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.deleteBulkHistoryFromCloudMediaM(builder)
        }
    }

    /**
     * Sends content entries of a custom category. Only the first entry's profile_id decides
     * whether the whole list goes to the cloud or is handed back as a local-only result.
     */
    private fun createContentOfCustomCatToCloud(builder: CategoryBuilder) {

        if (PurpleSDK.cloudSyncOn) {
            safeLet(builder.getBaseUrl(), builder.getContentByCategory()) { url, contentRequest ->

                // Content without a cloud profile is only kept locally
                fun createLocal(contentList: List<CategoryContentRequest>) {
                    dbScope.launch {
                        launchOnMain {
                            showSuccess(contentList)
                        }
                    }
                }

                // An empty list is reported as missing parameters rather than as an empty success.
                if (contentRequest.isNotEmpty()) {
                    // For example, with three entries where the first has profile_id p1 and one
                    // has a null category_id, the cloud gets the other two; if the first
                    // profile_id is null, all three are returned through createLocal.
                    if (contentRequest.first().profile_id != null) {
                        val uri = UrlBuilder.categoryContentUrl(url)
                        pSMediaManagementCloudApiRepository.createCategoryContent(
                            uri,
                            contentRequest.map {
                                // Each entry is rebuilt from its nine fields, so only those fields
                                // are sent.
                                CategoryContentRequest(
                                    it.category_id,
                                    it.profile_id,
                                    it.content_type,
                                    it.content_id,
                                    it.content_url,
                                    it.imdb,
                                    it.tmdb,
                                    it.episode,
                                    it.season
                                )
                            }
                                .filter { it.category_id != null }
                        ) { result ->
                            result.onSuccess {
                                // The server's reply is not passed on; success reaches the
                                // listener as null.
                                showSuccess(null)
                            }.onFailure {
                                showSDKError(it) {
                                    hErrorListener?.invoke(PSCloudError(it))
                                }
                            }
                        }
                    } else createLocal(contentRequest)

                } else showErrorDoNotForgetRequiredParams()

            } ?: showErrorDoNotForgetRequiredParams()
        } else {
            showErrorCloudSyncNotEnable()
        }

    }

    /**
     * categoryUId and profileUId are copied into the CategoryBuilder but are not read by
     * createContentOfCustomCatToCloud.
     */
    class CreateContentByCategoryCloudBuilder : PMediaMPlaylistRequestBuilder {
        private var profileId: String? = null
        private var profileUId: Long? = null
        private var categoryUId: Long? = null
        private var contentList: List<CategoryContentRequest>? = null
        fun setRequiredList(
            contentList: List<CategoryContentRequest>,
            categoryUId: Long,
            profileId: String?,
            profileUId: Long,
        ): CreateContentByCategoryCloudBuilder {
            this.contentList = contentList
            this.profileId = profileId
            this.profileUId = profileUId
            this.categoryUId = categoryUId
            return this
        }


        private var hErrorListener: ((errorDetails: PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((dayCount: Int, lst: Any?) -> Unit)? = null
        override fun onErrorResponse(listener: (errorDetails: PSCloudError) -> Unit): CreateContentByCategoryCloudBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (dayCount: Int, lst: Any?) -> Unit): CreateContentByCategoryCloudBuilder {
            hSuccessListener = listener
            return this
        }

        fun execute() {
            val builder = CategoryBuilder().apply {
                setContentByCategory(categoryContentRequest = contentList)
                setProfileUId(profileUId)
                setProfileId(profileId)
                setCategoryUId(categoryUId)
            }
            val request = PMediaMCloudPlaylistRequest()
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.createContentOfCustomCatToCloud(builder)
        }
    }

    /**
     * Updates one local favourite row, chosen by content type, for the current user, and then
     * reports the given message. Any content type other than live TV, series or movie skips the
     * database and still reports success.
     */
    private suspend fun removeLocalFavourite(builder: MediaBuilder, message: String) {
        when (builder.getContentType()) {
            // Only the live TV table also stores the favourite name.
            PSContentType.LIVE_TV -> {
                psDatabase.liveFavouriteDao().updateFavourite(
                    psData.getUser().uid,
                    builder.getContentId().toString(),
                    builder.getIsFavorite(),
                    builder.getFavName()
                )
            }
            PSContentType.SERIES -> {
                psDatabase.seriesFavouriteDao()
                    .updateFavourite(psData.getUser().uid, builder.getContentId().toString(), builder.getIsFavorite())
            }
            PSContentType.MOVIE -> {
                psDatabase.movieFavouriteDao()
                    .updateFavourite(psData.getUser().uid, builder.getContentId().toString(), builder.getIsFavorite())
            }
            else -> Unit
        }

        // The success callback is sent through launchOnMain after the database write has finished
        // in this coroutine.
        launchOnMain {
            showSuccess(message)
        }

    }

    /**
     * Performs the same per-type write as removeLocalFavourite; whether it adds or clears a
     * favourite depends only on the builder's isFavorite value. Success is reported with a null
     * payload.
     */
    private suspend fun setLocalFavourite(builder: MediaBuilder) {
        when (builder.getContentType()) {
            PSContentType.LIVE_TV -> {
                psDatabase.liveFavouriteDao().updateFavourite(
                    psData.getUser().uid,
                    builder.getContentId().toString(),
                    builder.getIsFavorite(),
                    builder.getFavName()
                )
            }
            PSContentType.SERIES -> {
                psDatabase.seriesFavouriteDao()
                    .updateFavourite(psData.getUser().uid, builder.getContentId().toString(), builder.getIsFavorite())
            }
            PSContentType.MOVIE -> {
                psDatabase.movieFavouriteDao()
                    .updateFavourite(psData.getUser().uid, builder.getContentId().toString(), builder.getIsFavorite())
            }
            else -> Unit
        }
        launchOnMain {
            showSuccess(null)
        }

    }

    // Clears every favourite of the user, then marks the ids returned by the cloud
    private suspend fun resetAndSetLocalDBFavourite(list: List<MediaFavouriteModel>, profileId: String, profileUId: Long) {

        // Each table is cleared and then refilled with the ids of its own type. For example, a
        // list holding live TV id 5 and movie id 9 leaves live set to 5, movie set to 9 and series
        // empty. The profileId and profileUId parameters are not used here.
        psDatabase.liveFavouriteDao().also { dao ->
            dao.clearFavourites(psData.getUser().uid)
            dao.setFavourites(
                psData.getUser().uid,
                list.filter { it.content_type == PSContentType.LIVE_TV.type }.map { it.content_id.toString() })
        }

        psDatabase.movieFavouriteDao().also { dao ->
            dao.clearFavourites(psData.getUser().uid)
            dao.setFavourites(
                psData.getUser().uid,
                list.filter { it.content_type == PSContentType.MOVIE.type }.map { it.content_id.toString() })
        }


        psDatabase.seriesFavouriteDao().also { dao ->
            dao.clearFavourites(psData.getUser().uid)
            dao.setFavourites(
                psData.getUser().uid,
                list.filter { it.content_type == PSContentType.SERIES.type }.map { it.content_id.toString() })
        }


    }

    /**
     * Marks every returned item as a favourite in the table that matches its type, with an empty
     * name for live TV, and then reports success with null.
     */
    private suspend fun setBulkLocalFavourite(lst: List<CloudMediaFavouriteModel>) {

        lst.forEach { model ->
            var uniqueId = ""
            val contentType = model.content_type
            // A null content_id leaves uniqueId at its initial value, and that value is still
            // written.
            model.content_id?.let {
                uniqueId = it
            }
            when {
                // Types that match none of the three branches are skipped without error.
                contentType == PSContentType.MOVIE.type -> {
                    psDatabase.movieFavouriteDao().updateFavourite(psData.getUser().uid, uniqueId, true)
                }
                contentType == PSContentType.LIVE_TV.type -> {
                    psDatabase.liveFavouriteDao()
                        .updateFavourite(psData.getUser().uid, uniqueId, true, "")
                }
                contentType == PSContentType.SERIES.type -> {
                    psDatabase.seriesFavouriteDao()
                        .updateFavourite(psData.getUser().uid, uniqueId, true)
                }
            }
        }
        launchOnMain {
            showSuccess(null)
        }

    }

    /**
     * Reads the categories of a profile together with their contents
     * (categories-with-content) and hands the parsed list to the success listener.
     */
    private fun fetchContentWithCategoryFromCloud(builder: CategoryBuilder) {

        // The base URL and profileId must both be non-null, and cloud sync must be on.
        if (PurpleSDK.cloudSyncOn) {
            safeLet(builder.getBaseUrl(), builder.getProfileId()) { url, profileId ->
                pSMediaManagementCloudApiRepository.fetchContentWithCategory(url, profileId) { result ->
                    result.onSuccess {
                        // A TypeToken is needed because Gson cannot recover the generic element
                        // type from a plain List class at runtime.
                        val type = object : TypeToken<List<CloudCategoryWithContentResponse>>() {}.type
                        showSuccess(Gson().fromJson<List<CloudCategoryWithContentResponse>>(it, type))
                    }.onFailure {
                        showSDKError(it) {
                            hErrorListener?.invoke(PSCloudError(it))
                        }
                    }
                }
            } ?: showErrorDoNotForgetRequiredParams()
        } else {
            showErrorCloudSyncNotEnable()
        }
    }

    /**
     * Its setter, named setProfileId, must be called before execute, or the missing profileId
     * leads to the required-parameters error.
     */
    class FetchContentWithCategoryCloudBuilder : PMediaMPlaylistRequestBuilder {

        private var profileId: String? = null
        private var profileUId: Long? = null
        fun setProfileId(
            profileId: String?,
            profileUId: Long
        ): FetchContentWithCategoryCloudBuilder {
            this.profileId = profileId
            this.profileUId = profileUId
            return this
        }

        private var hErrorListener: ((errorDetails: PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((dayCount: Int, lst: Any?) -> Unit)? = null
        override fun onErrorResponse(listener: (errorDetails: PSCloudError) -> Unit): FetchContentWithCategoryCloudBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (dayCount: Int, lst: Any?) -> Unit): FetchContentWithCategoryCloudBuilder {
            hSuccessListener = listener
            return this
        }

        fun execute() {
            val builder = CategoryBuilder().apply {
                setProfileId(profileId)
                setProfileUId(profileUId)
            }
            val request = PMediaMCloudPlaylistRequest()
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.fetchContentWithCategoryFromCloud(builder)
        }
    }

    /** The subtitle search answer as app.remote.MediaRepository.searchSubtitle delivers it. */
    interface SearchSubtitleCallback : ResultCallback

    // The subtitle file is fetched and recorded by SubtitleDownloadTask for this request.
    private suspend fun MediaManagementCloudApiRepository.downloadSubtitle(
        context: Context?,
        subtitleItem: OpenSubtitleItem,
        streamId: String,
        destinationUri: Uri,
        resultSuccess: (message: String) -> Unit,
        resultFailed: (err: Throwable) -> Unit,
    ) = SubtitleDownloadTask(subtitleItem, context, destinationUri, this@PMediaMCloudPlaylistRequest, streamId, resultSuccess, resultFailed)
        .execute()

    // The cloud history id of a local history row (the history table of the media cloud).
    private fun HistoryDaoContract.getHistoryId(connectionId: Long, uid: Long) =
        contentHistoryRepository.getHistoryId(connectionId, uid)

    // region Helper method of Calling
    fun showSDKError(t: Throwable, errorFromAPI: () -> Unit) {

        // A CustomException maps to code 27 and an UnAuthorizedException to code 30, both sent straight to
        // hErrorListener. Other throwables are left to the caller's lambda, which builds its own
        // PSCloudError.
        when (t) {

            is CustomException -> {
                // Reported directly with the custom-exception code and the exception message;
                // errorFromAPI is not called in this case.
                hErrorListener?.invoke(
                    PSCloudError(
                        t,
                        PSErrorCode.ERROR_CUSTOM_EXCEPTION, t.message
                    )
                )

            }

            is UnAuthorizedException -> {
                // Handled the same way with the unauthorized code, so a single failure never
                // reaches both listeners.
                hErrorListener?.invoke(
                    PSCloudError(
                        t,
                        PSErrorCode.ERROR_UNAUTHORIZED_EXCEPTION, t.message
                    )
                )
            }

            else -> {
                // Leaves the wrapping to the caller, and every caller in this class builds a
                // PSCloudError without an explicit code.
                errorFromAPI()
            }
        }
    }

    /**
     * Every success is reported with status 200 in the dayCount slot, whatever the payload is.
     */
    fun showSuccess(response: Any?) {
        hSuccessListener?.invoke(200, response)
    }

    /**
     * Reports code 6 with an IllegalStateException, and does nothing when no error listener is
     * set.
     */
    fun showErrorDoNotForgetRequiredParams() {
        val error = PSCloudError(
            IllegalStateException("Do not forget to pass required parameters"),
            6,
            "Do not forget to pass required parameters"
        )
        hErrorListener?.invoke(error)

    }

    /**
     * Reports code 31; methods call this instead of sending anything when PurpleSDK.cloudSyncOn is
     * false.
     */
    fun showErrorCloudSyncNotEnable() {
        val error = PSCloudError(
            IllegalStateException("Cloud Sync not enabled"),
            31,
            "Cloud Sync not enabled"
        )
        hErrorListener?.invoke(error)
    }

// endregion


}
