/*
 * Turns a chained request description into a PSConfigurations object and sends it to one of
 * several flows: playlist download, login-driven stream fetch, EPG refresh, media details,
 * TMDB/OMDB lookup, actor search or content hashes. A caller gets the inner FetchRequestBuilder,
 * registers listeners (each onX method writes a listener field of the outer instance), picks one
 * request method, then calls execute. execute copies the builder state into a fresh configuration
 * and hands it to init. init adds connection data from the session and branches on the request
 * type. Results arrive through SdkCallback objects or helper handlers that read the listener
 * fields when they fire, so every builder made from one instance shares, and overwrites, the same
 * listeners.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.ClientSession
import app.config.PSConfigurations
import app.config.resolveDns
import kotlin.jvm.internal.Ref
import app.convert.LoginClient
import app.convert.StringUtils
import app.convert.parseMediaInfo
import app.core.ErrorLogger
import callback.SdkCallback
import app.playlist.PlaylistManager
import app.remote.ActorSearchLauncher
import app.remote.ApiRepository
import app.remote.DnsInfoModel
import app.remote.FetchDataInvoker
import app.remote.LaunchOmdbLookup
import app.remote.LaunchStreamLookup
import app.remote.LoginDispatcher
import app.remote.LoginSearchInvoker
import app.remote.LoginStreamLauncher
import app.remote.LoginTypeHandler
import app.remote.TmdbLaunchAction
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.ContentHashModel
import com.dorvobex.purplesdk.sdkmodels.ContentHashesModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdkmodels.mode_code.ServerInfo
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkparse.OnCompleteListener
import com.dorvobex.purplesdk.sdkparse.PSEpgDownloaderParser
import com.dorvobex.purplesdk.sdkrequest.PSRequestType
import com.dorvobex.purplesdk.sdkrequest.builders.PSFetchDataRequestBuilder
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import com.dorvobex.purplesdk.sdknums.PSErrorCode

/**
 * Owns the listener fields, the lazily resolved dependencies and a private coroutine scope used
 * only for failure logging. Each request is started through an inner FetchRequestBuilder, and
 * helper handlers receive this instance so they can reach the listeners.
 */
class PSFetchDataRequest : KoinComponent {

    private val TAG = "PSFetchDataRequest"

    /**
     * Set by FetchRequestBuilder.onActorSeriesListener and onActorVodListener; they stay null
     * until registered, and each invocation site uses a safe call.
     */
    var hActorsSeriesListener: ((ArrayList<SeriesModel>) -> Unit)? = null
    var hActorsVodListener: ((ArrayList<VodModel>) -> Unit)? = null
    @JvmField @JvmSuppressWildcards var hCatchupListener: ((HashMap<String, ArrayList<CatchupShowModel>>) -> Unit)? = null
    /**
     * Private, so only onContentHashInfoResponse can set it; it receives the content part of a
     * parsed ContentHashesModel and is skipped when that part is null.
     */
    private var hContentHashInfoListener: ((ContentHashModel) -> Unit)? = null
    /**
     * Invoked with the parsed MediaInfoModel in the non-catchup description path, after any cache
     * check for that stream.
     */
    internal var hDescriptionListener: ((MediaInfoModel) -> Unit)? = null
    @JvmField @JvmSuppressWildcards var hOmdbSearchListener: ((SearchOMDBModel) -> Unit)? = null

    /*** Set through [FetchRequestBuilder.onResponse]*/
    var hSuccessListener: ((Int) -> Unit)? = null

    /*** Check [PSError] for different kind of error*/
    var hErrorListener: ((PSError) -> Unit)? = null

    /**
     * Each `by lazy { get() }` resolves from Koin on first access, not at construction, so Koin
     * must be started before the first execute, and every later access returns the same resolved
     * object.
     */
    private val psApiRepository: ApiRepository by lazy { get<ApiRepository>() }

    /**
     * Stores parsed streams and categories; the FETCH_DATA, GET_DESCRIPTION and FETCH_UPDATED_DATA
     * callbacks hand their responses to its start*, save and clear methods.
     */
    val psAuthData: PlaylistManager by lazy { get<PlaylistManager>() }
    /**
     * Its connectionInfo supplies login type, URLs, credentials, token, playlist data and EPG URL
     * for every request that init handles.
     */
    internal val psData: ClientSession by lazy { get<ClientSession>() }
    internal val psDatabase: PSDatabase by lazy { get<PSDatabase>() }
    /**
     * Used only when the stream type is EPG, for both full and updated-only EPG runs.
     */
    private val epg: PSEpgDownloaderParser by lazy { get<PSEpgDownloaderParser>() }
    @JvmField @JvmSuppressWildcards var hTmdbListener: ((TmdbModel) -> Unit)? = null
    @JvmField @JvmSuppressWildcards var hTmdbSearchListener: ((SearchTmdbModel) -> Unit)? = null
    @JvmField @JvmSuppressWildcards var hTmdbActorSearchListener: ((SearchActorTmdbModel) -> Unit)? = null
    /**
     * Used only by logError. SupervisorJob keeps one failed logging coroutine from cancelling the
     * others. Once cancelPendingOperations cancels this scope, later launches start already
     * cancelled, and their blocks never run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)


    /**
     * Picks the base URL for a code login from the section of ServerInfo that matches the stream
     * type. Example: for VOD with movie.type "xstream", the case-insensitive check passes and
     * movie.url is returned; with any other type, or null, movie.m3url is returned. Stream types
     * outside LIVE, VOD, SERIES and _247, including null, yield an empty string, which is non-null
     * and therefore passes the later baseUrl null checks.
     */
    private fun getCodeLoginConfiguration(
        streamType: PSStreamType?,
        serverInfo: ServerInfo
    ) = when (streamType) {
        PSStreamType.LIVE ->
            if (isXstreamCodeLogin(serverInfo.livetv.type)) {
                serverInfo.livetv.url
            } else {
                serverInfo.livetv.m3url
            }

        PSStreamType.VOD ->
            if (isXstreamCodeLogin(serverInfo.movie.type)) {
                serverInfo.movie.url
            } else {
                serverInfo.movie.m3url
            }

        PSStreamType.SERIES ->
            if (isXstreamCodeLogin(serverInfo.show.type)) {
                serverInfo.show.url
            } else {
                serverInfo.show.m3url
            }

        // The _247 stream type reads the jsonMember247 section, using the same url/m3url choice as
        // the other branches.
        PSStreamType._247 ->
            if (isXstreamCodeLogin(serverInfo.jsonMember247.type)) {
                serverInfo.jsonMember247.url
            } else {
                serverInfo.jsonMember247.m3url
            }

        else -> ""
    }

    /**
     * Completes the configuration from the session, then runs exactly one flow for
     * builder.requestType. Connection fields are always overwritten here, so whatever a caller put
     * into them is replaced. For CODELOGIN, codeLoginData is parsed with Gson on every call; Gson
     * throws on malformed JSON, and because nothing here catches it, the exception reaches the
     * caller of execute. Network work is asynchronous: init returns once a request is launched,
     * and outcomes arrive later through the listeners.
     */
    private fun init(builder: PSConfigurations) {
        builder.loginType = psData.connectionInfo.loginType
        if (builder.loginType == PSLoginType.CODELOGIN) {
            val serverInfo: ServerInfo =
                Gson().fromJson(
                    psData.connectionInfo.codeLoginData,
                    ModelServerInfo::class.java
                ).serverInfo
            builder.baseUrl = getCodeLoginConfiguration(builder.streamType, serverInfo)
        } else builder.baseUrl =
            psData.connectionInfo
                .resolveDns(builder.streamType ?: PSStreamType.DEFAULT)
        // These copies are the values that the null checks in the FETCH_DATA, description and
        // actor flows test before anything is sent.
        builder.username = psData.connectionInfo.username
        builder.password = psData.connectionInfo.password
        builder.playlistName = psData.connectionInfo.playlistName
        builder.token = psData.connectionInfo.codeModeToken
        builder.playlistType = psData.connectionInfo.playlistType
        builder.epgUrl = psData.connectionInfo.epgUrl

        // A null or unhandled request type (for example, when execute runs before any request
        // method was called) hits the empty else, so no listener fires at all.
        when (builder.requestType) {
            PSRequestType.FETCH_DATA -> {

                // EPG is handled entirely by the EPG service, and the return skips every network
                // branch below. Completion code 3 is passed unchanged to the success listener; any
                // other code goes to reportError with no throwable.
                if (builder.streamType == PSStreamType.EPG) {
                    epg.startEpgService(object : OnCompleteListener {
                        override fun onComplete(errorCode: Int) {
                            if (errorCode == 3) {
                                hSuccessListener?.invoke(3)
                            } else hErrorListener?.let { reportError(null, errorCode, it) }
                        }

                    })
                    return
                }

                // M3U streams are always read as a live stream list
                if (builder.streamType == PSStreamType.M3U) {
                    // Only onSdkError and onSdkResponseInInputStream have bodies in this callback;
                    // the other callback methods are ignored for this request.
                    val baseUrl = builder.baseUrl
                    if (baseUrl != null) {
                        psApiRepository.launchCommonGet(
                            callback = object : SdkCallback {
                                override fun onSdkVpnResponse(vpn: VpnModel) {

                                }

                                override fun onSdkResponse(result: Any?) {

                                }

                                // Order on failure: synchronous ErrorLogger call, then an
                                // asynchronous logError launch, then reportError with code 1 if an
                                // error listener exists.
                                override fun onSdkError(t: Throwable) {
                                    ErrorLogger.log(t)
                                    logError(
                                        builder.streamType,
                                        t.localizedMessage,
                                        "API error while fetching ${builder.streamType}",
                                        t = t
                                    )
                                    hErrorListener?.let { reportError(t, 1, it) }
                                }

                                override fun onSdkToken(token: String) {

                                }

                                override fun onSdkResponseWithDns(
                                    data: Any?,
                                    dnsInfoModel: DnsInfoModel
                                ) {

                                }

                                override fun onSdkResponseInInputStream(data: InputStream) {
                                    // The success code is sent only from the completion lambda of
                                    // startXstreamLiveStream, so it fires after the stream data
                                    // has been handed to the playlist manager.
                                    psAuthData.startXstreamLiveStream(data) {
                                        hSuccessListener?.invoke(PSRequestType.FETCH_DATA.requestCode)
                                    }
                                }

                                override fun onSdkCategory(categoryList: ArrayList<CategoryModel>) {

                                }

                            },
                            url = baseUrl
                        )
                    } else {
                        hErrorListener?.invoke(
                            PSError(
                                IllegalStateException("Do not forget to pass required credential"),
                                PSErrorCode.ERROR_INSUFFICIENT_DATA
                            )
                        )
                    }
                    // Without this return, an M3U request would also enter the playlist-type
                    // branches below and start a second download.
                    return
                }

                // Any playlist type other than XSTREAM and ONESTREAM, including null, downloads
                // baseUrl as a stream and chooses a parser by stream type.
                if (builder.playlistType != PSPlaylistType.XSTREAM
                    && builder.playlistType != PSPlaylistType.ONESTREAM
                ) {
                    val baseUrl = builder.baseUrl
                    if (baseUrl != null) {
                        psApiRepository.launchCommonGet(
                            callback = object : SdkCallback {
                                override fun onSdkVpnResponse(vpn: VpnModel) {

                                }

                                override fun onSdkResponse(result: Any?) {

                                }

                                override fun onSdkError(t: Throwable) {
                                    ErrorLogger.log(t)
                                    logError(
                                        builder.streamType,
                                        t.localizedMessage,
                                        "API error while fetching ${builder.streamType}",
                                        t = t
                                    )
                                    hErrorListener?.let { reportError(t, 1, it) }
                                }

                                override fun onSdkToken(token: String) {

                                }

                                override fun onSdkResponseWithDns(
                                    data: Any?,
                                    dnsInfoModel: DnsInfoModel
                                ) {

                                }

                                override fun onSdkResponseInInputStream(data: InputStream) {
                                    // LIVE, VOD and SERIES each have their own parser, and each
                                    // reports FETCH_DATA.requestCode when its parser completes.
                                    // Any other stream type still downloads the data, and only
                                    // then reports ERROR_INSUFFICIENT_DATA.
                                    when (builder.streamType) {
                                        PSStreamType.LIVE ->
                                            psAuthData.startXstreamLiveStream(data) {
                                                hSuccessListener?.invoke(PSRequestType.FETCH_DATA.requestCode)
                                            }

                                        PSStreamType.VOD ->
                                            psAuthData.startXstreamVodStream(data) {
                                                hSuccessListener?.invoke(PSRequestType.FETCH_DATA.requestCode)
                                            }

                                        PSStreamType.SERIES ->
                                            psAuthData.startXstreamSeriesStream(data) {
                                                hSuccessListener?.invoke(PSRequestType.FETCH_DATA.requestCode)
                                            }

                                        else -> {
                                            hErrorListener?.invoke(
                                                PSError(
                                                    IllegalStateException("Do not forget to pass required credential"),
                                                    PSErrorCode.ERROR_INSUFFICIENT_DATA
                                                )
                                            )
                                        }
                                    }
                                }

                                override fun onSdkCategory(categoryList: ArrayList<CategoryModel>) {

                                }

                            },
                            url = baseUrl
                        )
                    } else {
                        hErrorListener?.invoke(
                            PSError(
                                IllegalStateException("Do not forget to pass required credential"),
                                PSErrorCode.ERROR_INSUFFICIENT_DATA
                            )
                        )
                    }
                } else {

                    // XSTREAM and ONESTREAM use the login flow. This list is captured by the
                    // callback and replaced whenever onSdkCategory fires. onSdkResponse wraps the
                    // list value at the moment the response arrives, so categories delivered after
                    // the response are saved but are not passed to the dispatcher.
                    var categoryList = ArrayList<CategoryModel>()

                    val sdkCallBack = object : SdkCallback {
                        override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                            // Categories are saved for this stream type before the local reference
                            // is replaced, so storage happens even when no response follows.
                            psAuthData.saveCategories(builder.streamType, categories)
                            categoryList = categories
                        }

                        override fun onSdkVpnResponse(vpn: VpnModel) {

                        }

                        override fun onSdkResponse(result: Any?) {
                            // A null result from LoginClient.withAll, given the response, login
                            // type and stream type, is reported directly as
                            // ERROR_INSUFFICIENT_DATA without going through reportError.
                            if (LoginClient.withAll(
                                    result, builder.loginType, builder.streamType,
                                    FetchStreamDispatcher(builder, this@PSFetchDataRequest, Ref.ObjectRef<Any>().apply { element = categoryList })
                                ) == null) {
                                hErrorListener?.invoke(
                                    PSError(
                                        IllegalStateException("Do not forget to pass required credential"),
                                        PSErrorCode.ERROR_INSUFFICIENT_DATA
                                    )
                                )
                            }

                        }

                        // Logs the failure, launches asynchronous failure logging, then reports
                        // code 1.
                        override fun onSdkError(t: Throwable) {
                            ErrorLogger.log(t)
                            logError(
                                builder.streamType,
                                t.localizedMessage,
                                "API error while fetching ${builder.streamType}",
                                t = t
                            )
                            hErrorListener?.let { reportError(t, 1, it) }
                        }

                        override fun onSdkToken(token: String) {

                        }

                        override fun onSdkResponseWithDns(
                            data: Any?,
                            dnsInfoModel: DnsInfoModel
                        ) {

                        }

                        override fun onSdkResponseInInputStream(data: InputStream) {

                        }

                    }

                    // Every credential must be set before the login request is sent
                    val loginType = builder.loginType
                    val baseUrl = builder.baseUrl
                    val streamType = builder.streamType
                    val username = builder.username
                    val password = builder.password
                    // If any of the five values is null, the when subject is null and no request
                    // is sent. A null return from LoginDispatcher.invoke is treated the same way.
                    // Both cases go through sdkCallBack.onSdkError, so they are logged and
                    // reported as code 1 rather than ERROR_INSUFFICIENT_DATA. The false argument
                    // here differs from the true passed in FETCH_UPDATED_DATA.
                    when (if (loginType != null && baseUrl != null && streamType != null
                        && username != null && password != null
                    ) LoginDispatcher(
                        sdkCallBack, psApiRepository,
                        builder,
                        false
                    ).invoke(
                        loginType,
                        baseUrl,
                        streamType,
                        username,
                        password
                    ) else null) {
                        null -> sdkCallBack.onSdkError(IllegalStateException("Do not forget to pass required credential"))
                        else -> {}
                    }
                }
            }

            // Catchup details are fetched through FetchDataInvoker and need streamId. Every other
            // stream type goes through LoginStreamLauncher in the repository scope, and the
            // builder passes its own data to that launcher.
            PSRequestType.GET_DESCRIPTION -> {
                if (builder.streamType == PSStreamType.CATCHUP) {
                    val descriptionCallback = object : SdkCallback {
                        override fun onSdkVpnResponse(vpn: VpnModel) {

                        }

                        // A result that is not a String skips parsing and ends in reportError with
                        // code 0.
                        override fun onSdkResponse(result: Any?) {
                            val response = result as? String
                            if (response != null) {
                                val handled = when (builder.streamType == PSStreamType.CATCHUP) {
                                    true -> {
                                        // A missing streamId or tvArchiveId is passed as an empty
                                        // string. The catchup map is delivered only through the
                                        // completion lambda.
                                        psAuthData.startCatchupList(
                                            response,
                                            builder.streamId ?: "",
                                            builder.tvArchiveId ?: ""
                                        ) { data -> hCatchupListener?.invoke(data) }
                                        Unit
                                    }

                                    false ->
                                        parseMediaInfo(
                                            JSONObject(response),
                                            builder.streamType,
                                            builder.streamId
                                        )?.let { mediaInfoModel ->
                                            if (!StringUtils.isEmptyOrNullText(mediaInfoModel.release_year)) {
                                                psAuthData.checkToClearCache(
                                                    builder.streamType,
                                                    builder.streamId,
                                                    mediaInfoModel.release_year
                                                )
                                            }
                                            hDescriptionListener?.invoke(mediaInfoModel)
                                        } ?: hErrorListener?.let { reportError(null, 6, it) }
                                }
                                // handled is Unit after the catchup branch, so the method returns
                                // and the code-0 report below is skipped.
                                if (handled != null) return
                            }
                            hErrorListener?.let { reportError(null, 0, it) }
                        }

                        // Unlike FETCH_DATA, description failures are reported as code 1 without
                        // ErrorLogger or logError.
                        override fun onSdkError(t: Throwable) {
                            hErrorListener?.let { reportError(t, 1, it) }
                        }

                        override fun onSdkToken(token: String) {

                        }

                        override fun onSdkResponseWithDns(
                            data: Any?,
                            dnsInfoModel: DnsInfoModel
                        ) {

                        }

                        override fun onSdkResponseInInputStream(data: InputStream) {

                        }

                        override fun onSdkCategory(categoryList: ArrayList<CategoryModel>) {
                        }
                    }
                    val loginType = builder.loginType
                    val baseUrl = builder.baseUrl
                    val streamType = builder.streamType
                    val username = builder.username
                    val password = builder.password
                    val streamId = builder.streamId
                    // All six values, streamId included, must be non-null. Otherwise, or when
                    // FetchDataInvoker.invoke returns null, the callback's onSdkError reports code
                    // 1.
                    if ((if (loginType != null && baseUrl != null && streamType != null
                            && username != null && password != null && streamId != null
                        ) FetchDataInvoker(psApiRepository, descriptionCallback)
                            .invoke(
                                loginType,
                                baseUrl,
                                streamType,
                                username,
                                password,
                                streamId
                            ) else null) == null
                    ) {
                        descriptionCallback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
                    }
                } else {
                    val descriptionCallback = object : SdkCallback {
                        override fun onSdkVpnResponse(vpn: VpnModel) {

                        }

                        override fun onSdkResponse(result: Any?) {
                            val response = result as? String
                            if (response != null) {
                                // This branch runs for every stream type except CATCHUP.
                                // JSONObject throws on text that is not a JSON object, and that
                                // exception is not caught here. If parseMediaInfo returns null,
                                // reportError is called with code 6. handled is null only when no
                                // branch produced a value, and only then does control reach the
                                // code-0 report.
                                val handled = when (builder.streamType == PSStreamType.CATCHUP) {
                                    true -> {
                                        psAuthData.startCatchupList(
                                            response,
                                            builder.streamId ?: "",
                                            builder.tvArchiveId ?: ""
                                        ) { data -> hCatchupListener?.invoke(data) }
                                        Unit
                                    }

                                    false ->
                                        parseMediaInfo(
                                            JSONObject(response),
                                            builder.streamType,
                                            builder.streamId
                                        )?.let { mediaInfoModel ->
                                            if (!StringUtils.isEmptyOrNullText(mediaInfoModel.release_year)) {
                                                psAuthData.checkToClearCache(
                                                    builder.streamType,
                                                    builder.streamId,
                                                    mediaInfoModel.release_year
                                                )
                                            }
                                            hDescriptionListener?.invoke(
                                                mediaInfoModel
                                            )
                                        } ?: hErrorListener?.let { reportError(null, 6, it) }
                                }
                                if (handled != null) return
                            }
                            hErrorListener?.let { reportError(null, 0, it) }
                        }

                        override fun onSdkError(t: Throwable) {
                            hErrorListener?.let { reportError(t, 1, it) }
                        }

                        override fun onSdkToken(token: String) {

                        }

                        override fun onSdkResponseWithDns(
                            data: Any?,
                            dnsInfoModel: DnsInfoModel
                        ) {

                        }

                        override fun onSdkResponseInInputStream(data: InputStream) {

                        }

                        override fun onSdkCategory(categoryList: ArrayList<CategoryModel>) {
                        }

                    }
                    // Cancels whatever job is currently stored on the repository, whichever
                    // request started it, and then stores the new one. Two overlapping non-catchup
                    // description requests on the same repository therefore leave only the newer
                    // one running.
                    psApiRepository.let {
                        it.job?.cancel()
                        it.job = it.scope.launch(
                            LoginStreamLauncher(builder, psApiRepository, descriptionCallback)
                        )
                    }
                }
            }

            // TMDB details need tmdbApiKey, tmdbId and streamType. If LoginClient.withAll returns
            // null, the error handler receives an IllegalStateException and no request is
            // launched. The response and error handlers are built with this instance, so they
            // reach its listeners.
            PSRequestType.GET_TMDB_INFO -> {
                val onTmdbResponse = TmdbResultNotifier(this)
                val onTmdbError = FetchErrorHandler(this)
                if (LoginClient.withAll(
                        builder.tmdbApiKey, builder.tmdbId, builder.streamType,
                        TmdbLaunchAction(
                            psApiRepository,
                            onTmdbError,
                            onTmdbResponse
                        )
                    ) == null) onTmdbError.invoke(
                    IllegalStateException("Do not forget to pass required credential")
                )
            }

            // Search requires tmdbApiKey, tmdbTitle (filled by searchTmdb from its searchText) and
            // streamType, and follows the same null-to-error rule as the TMDB details request.
            PSRequestType.SEARCH_TMDB -> {
                val onSearchResponse = TmdbSearchResultNotifier(this)
                val onSearchError = FetchDataThrowableHandler(this)
                if (LoginClient.withAll(
                        builder.tmdbApiKey, builder.tmdbTitle, builder.streamType,
                        LaunchStreamLookup(
                            psApiRepository,
                            onSearchError,
                            onSearchResponse
                        )
                    ) == null) onSearchError.invoke(
                    IllegalStateException("Do not forget to pass required credential")
                )
            }

            // Only the API key and the search word are checked. This matches tmdbActorSearch,
            // which sets no stream type.
            PSRequestType.TMDB_ACTOR_SEARCH -> {
                val onActorResponse = PSFetchActorSearchHandler(this)
                val onActorError = FetchDataErrorHandler(this)
                if (LoginClient.withBoth(
                        builder.tmdbApiKey, builder.tmdbSearchWord,
                        ActorSearchLauncher(
                            psApiRepository,
                            onActorError,
                            onActorResponse
                        )
                    ) == null) onActorError.invoke(
                    IllegalStateException("Do not forget to pass required credential")
                )
            }

            PSRequestType.ACTORS_MOVIES_AND_SERIES -> {
                val actorsCallback = object : SdkCallback {
                    override fun onSdkVpnResponse(vpn: VpnModel) {

                    }

                    // The response string goes to StreamTypeHandler along with login type and
                    // stream type. A non-String result, or a null from LoginClient.withBoth, ends
                    // in reportError with code 0.
                    override fun onSdkResponse(result: Any?) {
                        val response = result as? String
                        if (response != null && LoginClient.withBoth(
                                builder.loginType, builder.streamType,
                                StreamTypeHandler(builder, this@PSFetchDataRequest, response)
                            ) != null
                        ) return
                        hErrorListener?.let { reportError(null, 0, it) }
                    }

                    override fun onSdkError(t: Throwable) {
                        hErrorListener?.let { reportError(t, 1, it) }
                    }

                    override fun onSdkToken(token: String) {

                    }

                    override fun onSdkResponseWithDns(
                        data: Any?,
                        dnsInfoModel: DnsInfoModel
                    ) {

                    }

                    override fun onSdkResponseInInputStream(data: InputStream) {

                    }

                    override fun onSdkCategory(categoryList: ArrayList<CategoryModel>) {
                    }
                }
                val loginType = builder.loginType
                val baseUrl = builder.baseUrl
                val streamType = builder.streamType
                val tmdbSearchWord = builder.tmdbSearchWord
                // This flow checks loginType, baseUrl, streamType and the actor name; username and
                // password are not part of the check. A failed check, or a null from
                // LoginSearchInvoker.invoke, reports code 1.
                if ((if (loginType != null && baseUrl != null && streamType != null && tmdbSearchWord != null)
                        LoginSearchInvoker(
                            builder,
                            psApiRepository,
                            actorsCallback
                        ).invoke(
                            loginType,
                            baseUrl,
                            streamType,
                            tmdbSearchWord
                        ) else null) == null
                ) {
                    actorsCallback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
                }
            }

            // Only omdbApiKey and streamType are checked; the movie, series, season and episode
            // titles may all be null and reach the lookup through the builder.
            PSRequestType.SEARCH_OMDB -> {
                val onOmdbResponse = PSFetchOmdbSearchHandler(this)
                val onOmdbError = FetchErrorHandler2(this)
                if (LoginClient.withBoth(
                        builder.omdbApiKey, builder.streamType,
                        LaunchOmdbLookup(
                            psApiRepository, builder,
                            onOmdbError, onOmdbResponse
                        )
                    ) == null) onOmdbError.invoke(
                    IllegalStateException("Do not forget to pass required credential")
                )
            }

            PSRequestType.CONTENT_HASHES_INFO -> {
                val contentHashCallback = object : SdkCallback {
                    override fun onSdkVpnResponse(vpn: VpnModel) {

                    }

                    // Trace: a response of {"content":null} parses, but the let is skipped, so
                    // handled is null and code 0 is reported. If no content-hash listener is set,
                    // handled is also null and code 0 follows. Invalid JSON is reported as
                    // ERROR_INVALID_JSON_FORMAT and then returns, as long as an error listener
                    // exists.
                    override fun onSdkResponse(result: Any?) {
                        val response = result as? String
                        if (response != null) {
                            val handled = try {
                                val contentHashesModel =
                                    Gson().fromJson(response, ContentHashesModel::class.java)
                                contentHashesModel.content?.let { hContentHashInfoListener?.invoke(it) }
                            } catch (e: JsonSyntaxException) {
                                hErrorListener?.invoke(PSError(e, PSErrorCode.ERROR_INVALID_JSON_FORMAT))
                            }
                            if (handled != null) return
                        }
                        hErrorListener?.let { reportError(null, 0, it) }
                    }

                    override fun onSdkError(t: Throwable) {
                        hErrorListener?.let { reportError(t, 1, it) }
                    }

                    override fun onSdkToken(token: String) {

                    }

                    override fun onSdkResponseWithDns(
                        data: Any?,
                        dnsInfoModel: DnsInfoModel
                    ) {

                    }

                    override fun onSdkResponseInInputStream(data: InputStream) {

                    }

                    override fun onSdkCategory(categoryList: ArrayList<CategoryModel>) {
                    }
                }
                // Needs loginType, baseUrl and token, where token is the session's codeModeToken.
                // The handler is passed as a function reference, and a null result reports code 1
                // through the callback.
                if (LoginClient.withAll(
                        builder.loginType, builder.baseUrl, builder.token,
                        LoginTypeHandler(psApiRepository, contentHashCallback)::invoke
                    ) == null) {
                    contentHashCallback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
                }
            }

            PSRequestType.FETCH_UPDATED_DATA -> {

                // Updated-only EPG refresh gets the full configuration and the true flag, and maps
                // completion code 3 to success and other codes to reportError, the same way as the
                // full EPG run.
                if (builder.streamType == PSStreamType.EPG) {
                    epg.startUpdatedOnlyEpgService(
                        true,
                        builder, object : OnCompleteListener {
                            override fun onComplete(errorCode: Int) {
                                if (errorCode == 3) {
                                    hSuccessListener?.invoke(3)
                                } else hErrorListener?.let { reportError(null, errorCode, it) }
                            }
                        })
                    return
                }


                // Apart from EPG, updates are supported only for ONESTREAM playlists. Every other
                // playlist type gets ERROR_NOT_SUPPORTED_LOGIN_TYPE without any network call.
                if (builder.playlistType == PSPlaylistType.ONESTREAM) {

                    var categoryList = ArrayList<CategoryModel>()

                    val sdkCallBack = object : SdkCallback {
                        override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                            psAuthData.saveCategories(builder.streamType, categories)
                            categoryList = categories
                        }

                        override fun onSdkVpnResponse(vpn: VpnModel) {

                        }

                        override fun onSdkResponse(result: Any?) {
                            // Same category capture rule as in FETCH_DATA, but the dispatcher here
                            // is StreamTypeDispatcher.
                            if (LoginClient.withAll(
                                    result, builder.loginType, builder.streamType,
                                    StreamTypeDispatcher(builder, this@PSFetchDataRequest, Ref.ObjectRef<Any>().apply { element = categoryList })
                                ) == null) {
                                hErrorListener?.invoke(
                                    PSError(
                                        IllegalStateException("Do not forget to pass required credential"),
                                        PSErrorCode.ERROR_INSUFFICIENT_DATA
                                    )
                                )
                            }

                        }

                        // On failure this flow reports code 1 and then clears the stored streams
                        // for this stream type. It launches no logError coroutine.
                        override fun onSdkError(t: Throwable) {
                            ErrorLogger.log(t)
                            t.localizedMessage
                            hErrorListener?.let { reportError(t, 1, it) }
                            psAuthData.clearStreams(builder.streamType)
                        }

                        override fun onSdkToken(token: String) {

                        }

                        override fun onSdkResponseWithDns(
                            data: Any?,
                            dnsInfoModel: DnsInfoModel
                        ) {

                        }

                        override fun onSdkResponseInInputStream(data: InputStream) {

                        }

                    }

                    val loginType = builder.loginType
                    val baseUrl = builder.baseUrl
                    val streamType = builder.streamType
                    val username = builder.username
                    val password = builder.password
                    // Same credential gate as the FETCH_DATA login flow; a missing value, or a
                    // null return from the dispatcher, goes to onSdkError, which also clears the
                    // streams.
                    when (if (loginType != null && baseUrl != null && streamType != null
                        && username != null && password != null
                    ) LoginDispatcher(
                        sdkCallBack, psApiRepository,
                        builder,
                        true
                    ).invoke(
                        loginType,
                        baseUrl,
                        streamType,
                        username,
                        password
                    ) else null) {
                        null -> sdkCallBack.onSdkError(IllegalStateException("Do not forget to pass required credential"))
                        else -> {}
                    }
                } else {

                    hErrorListener?.invoke(
                        PSError(
                            IllegalStateException("Not supported with this login type"),
                            PSErrorCode.ERROR_NOT_SUPPORTED_LOGIN_TYPE
                        )
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Case-insensitive match against "XSTREAM"; a null type gives false, so
     * getCodeLoginConfiguration falls back to the m3url field.
     */
    private fun isXstreamCodeLogin(type: String?): Boolean = "XSTREAM".equals(type, true)

    /**
     * Returns right away and leaves the work to downloadFailureLogCoroutine on the IO scope. Once
     * the scope has been cancelled, calls still return normally, but nothing is logged.
     */
    private fun logError(
        streamType: PSStreamType?,
        message: String?,
        context: String,
        extra: String? = null,
        t: Throwable? = null
    ) {
        scope.launch(Dispatchers.IO) { downloadFailureLogCoroutine(this@PSFetchDataRequest, streamType, message, t, context, extra) }
    }

    internal fun sanitizeError(message: String?): String {
        if (message.isNullOrEmpty()) return "Unknown Error"
        val urlRegex = Regex("https?://[^\\s]+")
        val jsonPayloadRegex = Regex("\"[^\"]+\"")
        val domainRegex = Regex("\\b[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}\\b")
        return message.replace(urlRegex, "OneS")
            .replace(jsonPayloadRegex, "\"OneS\"")
            .replace(domainRegex, "OneS")
    }

    /**
     * Cancels the children of the repository scope but not its job, so new requests can still
     * launch there. This affects every coroutine in that scope, including ones started by other
     * requests. This instance's own scope is cancelled permanently, so failure logging stops for
     * good.
     */
    fun cancelPendingOperations() {
        // Cancel all child coroutines of psApiRepository
        psApiRepository.scope.coroutineContext.cancelChildren(
            CancellationException("Cancel scope manually when OutOfMemoryException")
        )
        scope.cancel()
    }


    /**
     * Inner class, so every setter writes the outer instance's listener fields. Request fields
     * persist between calls: the last request method before execute wins, and values from an
     * earlier request (for example a streamId set by getDetails) stay and are copied again by the
     * next execute.
     */
    inner class FetchRequestBuilder : PSFetchDataRequestBuilder {
        private var hOmdbApiKey: String? = null
        private var hOmdbEpisodeTitle: String? = null
        private var hOmdbMovieTitle: String? = null
        private var hOmdbSeasonTitle: String? = null
        private var hOmdbSeriesTitle: String? = null
        private var hPsRequestType: PSRequestType? = null
        private var hPsStreamType: PSStreamType? = null
        private var hStreamId: String? = null
        private var hTmdbApiKey: String? = null
        private var hTmdbId: String? = null
        private var hTmdbSearchWord: String? = null
        private var hTmdbTitle: String? = null
        private var hTvArchiveId: String? = null
        private var hUpdatedGTTime: String? = null
        private var hWithTMDBInfo = 0
        private var hPage: Int? = 0
        private var hPerPage: Int? = 100

        /**
         * The listener is shared by all builders of this outer instance; whichever builder set it
         * last receives the errors of every request.
         */
        override fun onError(listener: (PSError) -> Unit): FetchRequestBuilder {
            hErrorListener = listener
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): FetchRequestBuilder {
            hSuccessListener = listener
            return this
        }

        /**
         * Copies only the request-specific fields; init fills login, URL and credential data from
         * the session. Any exception thrown while init prepares the request, such as a code-login
         * JSON parse error, reaches this caller, while network results arrive later through the
         * listeners.
         */
        fun execute() {
            val config = PSConfigurations().apply {
                requestType = hPsRequestType
                streamType = hPsStreamType
                streamId = hStreamId

                tmdbApiKey = hTmdbApiKey
                tmdbId = hTmdbId
                tmdbTitle = hTmdbTitle
                tmdbSearchWord = hTmdbSearchWord

                tvArchiveId = hTvArchiveId

                omdbApiKey = hOmdbApiKey
                omdbMovieTitle = hOmdbMovieTitle
                omdbSeriesTitle = hOmdbSeriesTitle
                omdbSeasonTitle = hOmdbSeasonTitle
                omdbEpisodeTitle = hOmdbEpisodeTitle

                updatedGTTime = hUpdatedGTTime

                withTmdbInfo = hWithTMDBInfo
            }
            init(config)
        }

        /*** Get all data of a particular pass [PSStreamType]*/
        fun fetchData(
            psStreamType: PSStreamType,
            withTMDBInfo: Int = 0
        ): FetchRequestBuilder {
            // withTMDBInfo is copied into config.withTmdbInfo; the default of 0 is sent when the
            // caller omits it.
            hPsRequestType = PSRequestType.FETCH_DATA
            hPsStreamType = psStreamType
            hWithTMDBInfo = withTMDBInfo
            return this
        }

        /*** Get all data of a particular pass [PSStreamType]*/
        fun fetchUpdatedData(
            psStreamType: PSStreamType,
            updatedGTTime: String,
            withTMDBInfo: Int = 0
        ): FetchRequestBuilder {
            // Only EPG, or a ONESTREAM playlist, is served by this request; other playlist types
            // end in ERROR_NOT_SUPPORTED_LOGIN_TYPE.
            hPsRequestType = PSRequestType.FETCH_UPDATED_DATA
            hUpdatedGTTime = updatedGTTime
            hPsStreamType = psStreamType
            hWithTMDBInfo = withTMDBInfo
            return this
        }

        fun getActorsMovieOrSeries(
            psStreamType: PSStreamType,
            actorName: String,
            page: Int,
            perPage: Int
        ): FetchRequestBuilder {
            // The actor name goes into the same search-word field that tmdbActorSearch uses, and
            // becomes tmdbSearchWord in the configuration.
            hPsRequestType = PSRequestType.ACTORS_MOVIES_AND_SERIES
            hPsStreamType = psStreamType
            hTmdbSearchWord = actorName
            hPage = page
            hPerPage = perPage
            return this
        }

        fun getContentHashInfo(): FetchRequestBuilder {
            // Sets no stream type, so any stream type left from an earlier request is still copied
            // and used to resolve baseUrl in init.
            hPsRequestType = PSRequestType.CONTENT_HASHES_INFO
            return this
        }

        /*** Get description of a particular video pass [PSStreamType] and [streamId]*/
        fun getDetails(
            psStreamType: PSStreamType,
            streamId: String,
            tvArchiveId: String = ""
        ): FetchRequestBuilder {
            // tvArchiveId is read only on the CATCHUP path; its empty default is passed through to
            // startCatchupList.
            hPsRequestType = PSRequestType.GET_DESCRIPTION
            hPsStreamType = psStreamType
            hStreamId = streamId
            hTvArchiveId = tvArchiveId
            return this
        }

        fun getTmdb(
            psStreamType: PSStreamType,
            tmdbApiKey: String,
            tmdbId: String,
            tmdbTitle: String
        ): FetchRequestBuilder {
            // tmdbTitle is copied into the configuration, but the details request checks only the
            // key, the ID and the stream type.
            hPsRequestType = PSRequestType.GET_TMDB_INFO
            hPsStreamType = psStreamType
            hTmdbApiKey = tmdbApiKey
            hTmdbId = tmdbId
            hTmdbTitle = tmdbTitle
            return this
        }

        /*** Provides onSuccess callback when you get actor(series) response*/
        fun onActorSeriesListener(listener: (ArrayList<SeriesModel>) -> Unit): FetchRequestBuilder {
            hActorsSeriesListener = listener
            return this
        }

        /*** Provides onSuccess callback when you get actor(vod) response*/
        fun onActorVodListener(listener: (ArrayList<VodModel>) -> Unit): FetchRequestBuilder {
            hActorsVodListener = listener
            return this
        }

        /*** Provides onSuccess callback when you get Catchup response*/
        fun onCatchupResponse(listener: (HashMap<String, ArrayList<CatchupShowModel>>) -> Unit): FetchRequestBuilder {
            hCatchupListener = listener
            return this
        }

        /*** Provides onSuccess callback when you get content hash info response*/
        fun onContentHashInfoResponse(listener: (ContentHashModel) -> Unit): FetchRequestBuilder {
            hContentHashInfoListener = listener
            return this
        }

        /*** Provides onSuccess callback when you get description response*/
        fun onDescriptionResponse(listener: (MediaInfoModel) -> Unit): FetchRequestBuilder {
            hDescriptionListener = listener
            return this
        }

        /*** Provides onSuccess callback when you get omdb search response*/
        fun onOmdbSearchResponse(listener: (SearchOMDBModel) -> Unit): FetchRequestBuilder {
            hOmdbSearchListener = listener
            return this
        }

        /*** Provides onSuccess callback when you get tmdb response*/
        fun onTmdbResponse(listener: (TmdbModel) -> Unit): FetchRequestBuilder {
            hTmdbListener = listener
            return this
        }

        /*** Provides onSuccess callback when you get tmdb actor search response*/
        fun onTmdbSearchResponse(listener: (SearchActorTmdbModel) -> Unit): FetchRequestBuilder {
            hTmdbActorSearchListener = listener
            return this
        }

        /*** Get data of a particular title from OMDB pass [PSStreamType] and omdb api key*/
        fun searchOMDB(
            psStreamType: PSStreamType,
            omdbApiKey: String,
            movieTitle: String?,
            seriesTile: String?,
            season: String?,
            episode: String?
        ): FetchRequestBuilder {
            // The titles are stored unchecked and may be null; init checks only the API key and
            // the stream type before the OMDB lookup.
            hPsRequestType = PSRequestType.SEARCH_OMDB
            hPsStreamType = psStreamType
            hOmdbApiKey = omdbApiKey
            hOmdbMovieTitle = movieTitle
            hOmdbSeriesTitle = seriesTile
            hOmdbSeasonTitle = season
            hOmdbEpisodeTitle = episode

            return this
        }

        /*** Get data of a particular title from TMDB pass [PSStreamType] and tmdb_token*/
        fun searchTmdb(
            psStreamType: PSStreamType,
            tmdbApiKey: String,
            searchText: String
        ): FetchRequestBuilder {
            // searchText is stored in hTmdbTitle, the same field getTmdb fills, so it reaches the
            // search as tmdbTitle.
            hPsRequestType = PSRequestType.SEARCH_TMDB
            hPsStreamType = psStreamType
            hTmdbApiKey = tmdbApiKey
            hTmdbTitle = searchText
            return this
        }

        /*** Get data of a particular actor from TMDB pass tmdb_token*/
        fun tmdbActorSearch(
            tmdbApiKey: String,
            searchText: String
        ): FetchRequestBuilder {
            // Leaves hPsStreamType unchanged; the actor search flow in init does not check a
            // stream type.
            hPsRequestType = PSRequestType.TMDB_ACTOR_SEARCH
            hTmdbApiKey = tmdbApiKey
            hTmdbSearchWord = searchText
            return this
        }


    }

}
