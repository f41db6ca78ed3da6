/*
 * Switches to a stored profile and keeps its per-stream DNS settings in step. SwitchProfileBuilder
 * collects a uid and listeners. execute then builds a PSConfigurations and a fresh request and
 * calls init, which asks psAuthData to load that uid's connection info. proceedSwitchPlaylist
 * checks credentials through psApiRepository and passes a successful response to
 * psAuthData.connectAndRun. applyModuleDnsFromModel fills hChangedStreamTypes, and
 * deleteCachedDataForChangedTypes reads it, so the deletion only acts on what the latest DNS
 * comparison recorded.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkexception.AccountExpiredException
import com.dorvobex.purplesdk.sdkmodels.DnsModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.builders.PSLoginRequestBuilder
import app.config.PSConfigurations
import java.io.InputStream
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import app.playlist.PlaylistManager
import app.remote.ApiRepository
import app.remote.DnsInfoModel
import store.TokenStore

class PSSwitchProfileRequest : KoinComponent {
    private val TAG = PSSwitchProfileRequest::class.java.simpleName

    internal val psApiRepository: ApiRepository by lazy(PSSwitchProfileApiProvider(this) as () -> ApiRepository)
    internal val psAuthData: PlaylistManager by lazy(SwitchProfileSessionProvider(this) as () -> PlaylistManager)
    private val dbRequest: PSDbRequest by lazy(DbRequestProvider.instance as () -> PSDbRequest)
    @JvmField @JvmSuppressWildcards var hSuccessListener: ((profileId: Int) -> Unit)? = null
    @JvmField @JvmSuppressWildcards var hErrorListener: ((error: PSError) -> Unit)? = null
    @JvmField @JvmSuppressWildcards var hSideResponseListener: ((response: Set<PSStreamType>) -> Unit?)? = null
    @JvmField var hChangedStreamTypes: MutableSet<PSStreamType> = mutableSetOf()
    /**
     * Work started in this scope runs on the IO dispatcher, and the SupervisorJob keeps one
     * failing child from cancelling its siblings.
     */
    internal val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val psDatabase: PSDatabase by lazy(SwitchProfileDatabaseProvider(this) as () -> PSDatabase)

    // Blank DNS values are stored as empty strings; every stream type whose DNS
    // differs from the stored one has its cached data cleared before saving.
    suspend fun applyModuleDnsFromModel(
        connectionInfoModel: ConnectionInfoModel,
        dnsModel: DnsModel
    ) {
        // The set lives on the request, so without this clear, stream types flagged by an earlier
        // call would have their data deleted again.
        hChangedStreamTypes.clear()

        val mLiveDns = dnsModel.mLiveDns?.takeIf { it.isNotBlank() } ?: ""
        val mEpgDns = dnsModel.mEpgDns?.takeIf { it.isNotBlank() } ?: ""
        val mMovieDns = dnsModel.mMovieDns?.takeIf { it.isNotBlank() } ?: ""
        val mSeriesDns = dnsModel.mSeriesDns?.takeIf { it.isNotBlank() } ?: ""
        val mCatchupDns = dnsModel.mCatchupDns?.takeIf { it.isNotBlank() } ?: ""
        val m247Dns = dnsModel.supportGuideDns?.takeIf { it.isNotBlank() } ?: ""

        if (mLiveDns != connectionInfoModel.liveDns) {
            hChangedStreamTypes.add(PSStreamType.LIVE)
        }
        if (mEpgDns != connectionInfoModel.epgDns) {
            hChangedStreamTypes.add(PSStreamType.EPG)
        }
        if (mMovieDns != connectionInfoModel.movieDns) {
            hChangedStreamTypes.add(PSStreamType.VOD)
        }
        if (mSeriesDns != connectionInfoModel.seriesDns) {
            hChangedStreamTypes.add(PSStreamType.SERIES)
        }
        if (mCatchupDns != connectionInfoModel.catchupDns) {
            hChangedStreamTypes.add(PSStreamType.CATCHUP)
        }
        if (m247Dns != connectionInfoModel.sportGuideDns) {
            hChangedStreamTypes.add(PSStreamType._247)
        }

        // The new values are written only after all six comparisons; assigning them first would
        // make every comparison equal and flag nothing.
        connectionInfoModel.run {
            liveDns = mLiveDns
            epgDns = mEpgDns
            movieDns = mMovieDns
            seriesDns = mSeriesDns
            this.catchupDns = mCatchupDns
            sportGuideDns = m247Dns
        }

        // When no DNS differs, the cache is left untouched and only the save below runs.
        if (hChangedStreamTypes.isNotEmpty()) {
            deleteCachedDataForChangedTypes(connectionInfoModel.uid)
        }

        // Both the token store and the database receive the model already carrying the new DNS
        // values.
        TokenStore.saveConnectionInfo(connectionInfoModel)
        psDatabase.connectionInfoDao().replaceConnectionInfoAsync(connectionInfoModel)
    }

    private fun init(builder: PSConfigurations) {
        builder.uid.let { savedUid ->
            psAuthData.loadConnectionInfo(
                savedUid,
                InitCallback2(this@PSSwitchProfileRequest, builder)
            )
        }
    }

    suspend fun deleteCachedDataForChangedTypes(connectionId: Long) {

        // Each flagged type gets its own DAO call (_247 falls to the empty branch), then a
        // refreshDataDao update for that type; for {VOD, _247} that means one VOD deletion and two
        // refresh updates.
        hChangedStreamTypes.forEach { streamType ->

            when (streamType) {
                PSStreamType.LIVE, PSStreamType.CATCHUP -> psDatabase.liveChannelDao()
                    .getChannelsForConnection(connectionId)
                PSStreamType.EPG -> psDatabase.epgDao().withTransactionById(connectionId)
                PSStreamType.VOD -> psDatabase.vodDao().deleteVodsForConnection(connectionId)
                PSStreamType.SERIES -> psDatabase.seriesDao()
                    .clearSeriesForConnection(connectionId)

                else -> {}
            }
            psDatabase.refreshDataDao()
                .updateStreamType(
                    connectionId,
                    streamType
                )
        }
    }

    /**
     * The listener setters each return the builder so calls can be chained before execute.
     */
    class SwitchProfileBuilder(uid: Long) : PSLoginRequestBuilder {

        private val TAG = SwitchProfileBuilder::class.java.simpleName

        /**
         * The -1 default is overwritten by the init block, so hUid always holds the constructor's
         * uid.
         */
        private var hUid = -1L
        private var hErrorListener: ((error: PSError) -> Unit)? = null
        private var hSuccessListener: ((profileId: Int) -> Unit)? = null
        private var hSideResponseListener: ((response: Any) -> Unit)? = null
        private var hLoginType: PSLoginType? = null
        private var hIsCurrentLogin: Boolean = false

        init {
            hUid = uid
        }

        override fun setAsDefaultProfile(): SwitchProfileBuilder {
            return this
        }

        override fun onResponse(listener: (profileId: Int) -> Unit): SwitchProfileBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onSideResponse(listener: (response: Any) -> Unit): SwitchProfileBuilder {
            hSideResponseListener = listener
            return this
        }

        override fun onError(listener: (error: PSError) -> Unit): SwitchProfileBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * Each call creates a new request with its own listeners and DNS state; init is private to
         * the outer class but reachable here because a nested class can use its outer class's
         * private members.
         */
        fun execute() {
            PSConfigurations().apply {
                loginType = this@SwitchProfileBuilder.hLoginType
                isDefaultLogin = this@SwitchProfileBuilder.hIsCurrentLogin
                uid = this@SwitchProfileBuilder.hUid
            }.also { builder ->
                PSSwitchProfileRequest().apply {
                    hSuccessListener = this@SwitchProfileBuilder.hSuccessListener
                    hErrorListener = this@SwitchProfileBuilder.hErrorListener
                    // The builder's listener takes Any, and it fits the request's
                    // Set<PSStreamType> listener because Kotlin function parameters are
                    // contravariant.
                    hSideResponseListener = this@SwitchProfileBuilder.hSideResponseListener
                }.also {
                    it.init(builder)
                }
            }
        }
    }

    // The handlers' short form of the companion's proceedSwitchPlaylist for this request.
    internal fun proceedSwitchPlaylist(config: PSConfigurations, model: ConnectionInfoModel) =
        proceedSwitchPlaylist(this, config, model)

    companion object {
        // @JvmStatic lets Java callers reach this as a static method on PSSwitchProfileRequest.
        @JvmStatic fun proceedSwitchPlaylist(
            request: PSSwitchProfileRequest,
            config: PSConfigurations,
            model: ConnectionInfoModel
        ) = request.psApiRepository.checkCredentials(
            config, callback = object : SdkCallback {

                // The successful credential response, together with the config's playlistId and
                // uid, goes to connectAndRun, and a PSSwitchProfileStreamHandler bound to this
                // request handles what follows.
                override fun onSdkResponse(any: Any?) {
                    if (config.playlistType == PSPlaylistType.ONESTREAM) {
                        config.playlistType = PSPlaylistType.ONESTREAM
                    }
                    request.psAuthData.connectAndRun(
                        any,
                        config,
                        false,
                        config.playlistId,
                        config.uid,
                        model,
                        PSSwitchProfileStreamHandler(request)
                    )
                }

                // These four callbacks are no-ops for a credential check.
                override fun onSdkResponseWithDns(responseBody: Any?, dnsInfoModel: DnsInfoModel) {}

                override fun onSdkResponseInInputStream(inputStream: InputStream) {}

                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

                override fun onSdkVpnResponse(vpn: VpnModel) {}

                // An expired account is reported with code 4 and every other failure with code 1;
                // with no hErrorListener set, the error is dropped.
                override fun onSdkError(t: Throwable) {
                    if (t is AccountExpiredException)
                        request.hErrorListener?.let {
                            t.reportError(
                                4, it
                            )
                        }
                    else
                        request.hErrorListener?.let { t.reportError(1, it) }
                }

                // The token is stored on the same config object that onSdkResponse later hands to
                // connectAndRun, so a token received before the response travels with it.
                override fun onSdkToken(token: String) {
                    config.token = token
                }
            }
        )
    }
}
