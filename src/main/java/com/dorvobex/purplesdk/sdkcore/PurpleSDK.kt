/*
 * Gives a host app one static entry point, kept in the companion object, for login, catalog and
 * EPG fetching, building playable URLs, downloading subtitles, storing tokens, and cloud account,
 * profile, favourite, category and history requests. initialize must run first. It stores the
 * application context, creates the database, URL and tracker helpers, records the feature flags,
 * and starts SdkStarter and the tracker. Most methods begin with ensureInitialization, which
 * throws until that setup has run. They then return a fresh request builder for the caller to
 * configure and run, or hand off to the stored helpers or TokenStore. The flags and base URLs are
 * shared mutable state, read through internal fields or the public accessors near the end.
 */
package com.dorvobex.purplesdk.sdkcore

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import androidx.core.content.FileProvider
import app.config.StreamUrlBuilder
import files.FileNameSanitizer
import extensions.StringUtils
import analytics.CountlyTracker
import startup.SdkStarter
import store.TokenStore
import prefs.PrefKey

import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.PSCountryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc
import com.dorvobex.purplesdk.sdknums.PSCodeModeConfigurations
import com.dorvobex.purplesdk.sdknums.PSLoadPreference
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.AccessProfileMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.ChangeProfileImageMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.ChangeProfileParentalPinMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.ChangeProfilePinMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.CreateDefaultProfileMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.CreateProfileMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.DeleteProfileMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.EditProfileMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.GetAllProfilesMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.GetProfileByProfileIdMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.LoginMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.RegisterMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.RenameProfileMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.AddBulkFavToCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.AddFavToCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.CreateContentByCategoryCloudBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.CreateCustomCategoryToCloudBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.DeleteBulkFavToCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.DeleteBulkHistoryFromCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.DeleteCategoryCloudBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.DeleteCategoryContentFromCloudBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.DeleteFavToCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.DeleteHistoryFromCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.FetchAllCategoryByProfileIdCloudBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.FetchAllHistoryFromCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.FetchCategoryContentCloudBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.FetchContentWithCategoryCloudBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.FetchHistorySeriesEpisodeFromCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.GetAllFavToCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.UpdateHistoryToCloudMediaBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PCloudDeviceRequest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PCloudDeviceRequest.ActivateDeviceCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PCloudDeviceRequest.AddDeviceCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PCloudDeviceRequest.GetDevicesListCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PCloudDeviceRequest.GetPlanListCloudBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PCloudLoginRequest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PCloudLoginRequest.ChangePasswordCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PCloudLoginRequest.ForgetPasswordCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PCloudLoginRequest.LoginCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PCloudLoginRequest.RegisterCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PCloudLoginRequest.ResetPasswordCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.qr.PSQRCodeRequest
import com.dorvobex.purplesdk.sdkrequest.qr.PSQRCodeRequest.CheckStatusBuilder
import com.dorvobex.purplesdk.sdkrequest.qr.PSQRCodeRequest.GenerateQRBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSAuthRequest.AuthBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSCodeModeConfigurationsRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSConfigRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSConfigRequest.ConfigRequestBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSDbRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSDeviceCodeRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSDeviceCodeRequest.CheckDeviceCodeBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest.FetchRequestBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.ActivateDeviceLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.CodeLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.DnsLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.LoginWithCodeBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.M3ULoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.MacKeyLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.OneStreamLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.QrCodeLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.UserIdPinBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.XstreamLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSParseDataRequest.ParseDataBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSSwitchProfileRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSSwitchProfileRequest.SwitchProfileBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSVpnRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSVpnRequest.VpnBuilder

import java.io.File

/**
 * Carries no instance state, because every member lives in the companion object. Callers use
 * PurpleSDK.method() without constructing anything.
 */
class PurpleSDK {
    companion object {

        /**
         * Fallback key that searchOMDBDetails passes to searchOMDB when the caller gives a null
         * omdbApiKey.
         */
        private const val OMDB_KEY = "YOUR_API_KEY"
        /**
         * Fallback key that searchSubtitle passes on when the caller gives a null apiKey.
         */
        private const val SUBTITLE_API_KEY = "YOUR_API_KEY"
        /**
         * Server-type codes handed to ParseDataBuilder to pick the playlist format.
         * parseFisnikPlaylist sends 0 and parseFusionPlaylist sends 1.
         */
        private const val TYPE_SERVER_FISNIK = 0
        private const val TYPE_SERVER_FUSION = 1

        /**
         * Holds the Application passed to initialize, not an Activity, so keeping it in a static
         * field ties it to the app's lifetime. It is null until initialize runs, and
         * ensureInitialization checks for that.
         */
        @SuppressLint("StaticFieldLeak")
        internal var sdkContext: Context? = null
        /**
         * The three lateinit helpers are created once in initialize. ensureInitialization tests
         * isInitialized on each one, because reading an unset lateinit throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var dbRequest: PSDbRequest
        private lateinit var urlRequest: StreamUrlBuilder
        private lateinit var countlyRequest: CountlyTracker
        /**
         * Copied from initialize. It decides whether the base URL links passed to initialize are
         * stored, and isCloudSyncOn reports it.
         */
        internal var cloudSyncOn = false
        /**
         * Copied from initialize and read back through isQueueCachingEnabled. It stays false if
         * initialize has not run.
         */
        internal var queueCachingEnabled: Boolean = false
        /**
         * Set by initialize, and can be changed later with setDevMode. Neither path goes through
         * ensureInitialization.
         */
        private var devMode: Boolean = false

        /**
         * Guard at the top of most public methods. It throws IllegalStateException if the context
         * or any of the three helpers is missing. A call made before initialize therefore fails
         * here with a clear message, rather than deeper in with a null or uninitialized-property
         * error.
         */
        private fun ensureInitialization() {
            if (sdkContext == null || !::dbRequest.isInitialized || !::urlRequest.isInitialized || !::countlyRequest.isInitialized)
                throw IllegalStateException("Make sure to initialize PurpleSDK in Application class")
        }
        /**
         * Every fetch, details, TMDB, OMDB and catchup call below gets its own FetchRequestBuilder,
         * so two callers building requests at once each work on a separate object.
         */
        private fun getFetchDataBuilder(): FetchRequestBuilder {
            return PSFetchDataRequest().FetchRequestBuilder()
        }
        /**
         * Both base URLs start empty. initialize fills them only when cloud sync is on. The
         * setters below can replace them at any time, even before initialize.
         */
        internal var purpleUserBaseUrl: String = ""
        internal var userMediaDataBaseUrl: String = ""
        /**
         * PREFER_TIME until initialize stores the caller's choice. performanceType() returns
         * whichever value is current.
         */
        private var performanceType: PSLoadPreference = PSLoadPreference.PREFER_TIME

        // to initialize Countly things
        fun initialize(
            application: Application,
            countlyDebug: Boolean,
            language: String,
            countlyEnabled: Boolean = true,
            cloudSyncOn: Boolean,
            purpleUserBaseUrlLink: String,
            userMediaDataBaseUrlLink: String,
            queueCaching: Boolean,
            performanceType: PSLoadPreference,
            sdkVersionOverride: Boolean,
            sdkDevMode: Boolean
        ) {
            // The context is stored before the helpers. Once the three lateinit fields below are
            // assigned, ensureInitialization passes.
            sdkContext = application

            countlyRequest = CountlyTracker()
            // TokenStore is set up here. The token, country and config methods further down call
            // TokenStore without ensureInitialization, so they depend on this line having run.
            TokenStore.initialize(application)
            dbRequest = PSDbRequest()
            urlRequest = StreamUrlBuilder()
            // The parameter shadows the companion property of the same name, so this. is required.
            // Without it the line would try to assign the val parameter and would not compile.
            this.cloudSyncOn = cloudSyncOn
            this.queueCachingEnabled = queueCaching
            // The same shadowing applies here: this.performanceType is the stored field, and the
            // bare name is the argument.
            this.performanceType = performanceType
            this.devMode = sdkDevMode

            // the base urls are only taken over when cloud sync is on
            if (this.cloudSyncOn) {
                this.purpleUserBaseUrl = purpleUserBaseUrlLink
                this.userMediaDataBaseUrl = userMediaDataBaseUrlLink
            }

            // All helpers and flags are already assigned at this point. If anything reached from
            // SdkStarter.start calls back into PurpleSDK, ensureInitialization will pass.
            SdkStarter.start(sdkContext)

            // start Countly
            countlyRequest.start(application, countlyDebug, language, countlyEnabled)
        }

        // to apply/fetch configurations for code mode
        fun getCodeModeConfigurations(): PSCodeModeConfigurations {
            ensureInitialization()
            return PSCodeModeConfigurationsRequest().init()
        }

        // download subtitles for title and get file uri from caller app's file authority
        @Keep
        fun downloadSubtitle(
            fileProviderAuthority: String,
            openSubtitleItem: OpenSubtitleItem,
            streamId: String,
            resultSuccess: (String) -> Unit,
            resultFailed: (Throwable) -> Unit
        ) {
            ensureInitialization()
            // Both name parts come from the subtitle item and end up inside a file path, so each
            // is sanitized before joining.
            val safeFileName = FileNameSanitizer.sanitize(openSubtitleItem.subFileName)
            // The template turns languageName into a String before sanitizing. If it is a nullable
            // value that is null, the text becomes null.
            val languagePart = FileNameSanitizer.sanitize("${openSubtitleItem.languageName}")
            val subTitlesDir = File(sdkContext?.filesDir, "subtitles")
            // mkdirs also creates any missing parent directories. The exists check skips the call
            // once the folder is there.
            if (!subTitlesDir.exists()) subTitlesDir.mkdirs()
            val finalFile = File(subTitlesDir, "$languagePart-$safeFileName")
            // FileProvider.getUriForFile throws IllegalArgumentException if the authority is not
            // registered in the host app's manifest, or if its paths do not cover
            // filesDir/subtitles. The file itself does not need to exist yet.
            val authorityFile =
                FileProvider.getUriForFile(sdkContext!!, fileProviderAuthority, finalFile)
            // A new PMediaMCloudPlaylistRequest is made for each download. The Uri is passed in
            // place of the File, and the success and failure callbacks go straight through.
            PMediaMCloudPlaylistRequest().downloadSubtitleInternal(
                sdkContext,
                openSubtitleItem,
                streamId,
                authorityFile,
                resultSuccess,
                resultFailed
            )
        }

        /**
         * Get countly instance
         *
         * @return countly instance
         */
        fun getCountly(): CountlyTracker {
            // Returns the single tracker created in initialize, the same one that was started
            // there.
            ensureInitialization()
            return countlyRequest
        }

        /**
         * Every caller gets the same PSDbRequest that getConnection, clearPref, clearPrefWithKey
         * and syncConnectionModuleDns also use. A new one is made only when initialize runs again.
         */
        fun getDb(): PSDbRequest {
            ensureInitialization()
            return dbRequest
        }

        // for m3u login
        fun m3uLogin(url: String) : M3ULoginBuilder {
            ensureInitialization()
            return PSLoginRequest.M3ULoginBuilder(url, PSLoginType.M3U)
        }

        // for DNS login
        fun dnsLogin(username : String, password : String) :DnsLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.DnsLoginBuilder(username, password)
        }

        // for Xstream login
        fun xstreamLogin(url: String): XstreamLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.XstreamLoginBuilder(url, PSLoginType.XSTREAM)
        }

        // for onestream login
        fun oneStreamLogin(url: String) :OneStreamLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.OneStreamLoginBuilder(url, PSLoginType.ONESTREAM)
        }

        // code login
        fun codeLogin(loginCode : String) : CodeLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.CodeLoginBuilder(loginCode, PSLoginType.CODELOGIN)
        }

        // mac key and device activation login
        fun macKeyLogin(macKey: String, isLogin : Boolean = false) : MacKeyLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.MacKeyLoginBuilder(macKey, PSLoginType.MAC_KEY, isLogin)
        }

        /**
         * Mirrors macKeyLogin with the device code, the ACTIVATE_DEVICE type, and the same isLogin
         * default of false.
         */
        fun activateDeviceLogin(deviceCode : String, isLogin : Boolean = false) : ActivateDeviceLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.ActivateDeviceLoginBuilder(deviceCode, PSLoginType.ACTIVATE_DEVICE, isLogin)
        }

        /**
         * The builder takes both the device code and the MAC address at construction. Nothing is
         * looked up here.
         */
        fun checkDeviceCode(deviceCode: String, macAddress: String): CheckDeviceCodeBuilder {
            ensureInitialization()
            return PSDeviceCodeRequest.CheckDeviceCodeBuilder(deviceCode, macAddress)
        }

        /**
         * userIdPinLogin uses the same UserIdPinBuilder. The only difference is
         * USER_ID_PIN_REGISTER here against USER_ID_PIN there.
         */
        fun userIdPinRegister(userId: String, userPin: String) : UserIdPinBuilder {
            ensureInitialization()
            return PSLoginRequest.UserIdPinBuilder(userId, userPin, PSLoginType.USER_ID_PIN_REGISTER)
        }

        /**
         * Passes an empty code with QR_CODE_REGISTER, whereas qrCodeLogin passes the caller's code
         * with QR_CODE.
         */
        fun qrCodeRegister() : QrCodeLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.QrCodeLoginBuilder("", PSLoginType.QR_CODE_REGISTER)
        }

        fun userIdPinLogin(userId: String, userPin: String) : UserIdPinBuilder {
            ensureInitialization()
            return PSLoginRequest.UserIdPinBuilder(userId, userPin, PSLoginType.USER_ID_PIN)
        }

        fun qrCodeLogin(qrcode: String) : QrCodeLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.QrCodeLoginBuilder(qrcode, PSLoginType.QR_CODE)
        }

        /**
         * Separate from codeLogin: it uses LoginWithCodeBuilder and the LOGIN_WITH_CODE type, with
         * the same single string argument.
         */
        fun loginWithCode(loginCode : String) : LoginWithCodeBuilder {
            ensureInitialization()
            return PSLoginRequest.LoginWithCodeBuilder(loginCode, PSLoginType.LOGIN_WITH_CODE)
        }

        /**
         * AuthBuilder is built with no arguments. Anything it needs is set by the caller on the
         * returned builder.
         */
        fun authLogin(): AuthBuilder {
            ensureInitialization()
            return AuthBuilder()
        }

        /**
         * Returns a fresh builder that getContentHashInfo has already configured. The caller only
         * has to run it.
         */
        fun getContentHashInfo(): FetchRequestBuilder {
            ensureInitialization()
            return getFetchDataBuilder().getContentHashInfo()
        }

        // for getting movies and series details
        fun getVodDetails(streamId: String): FetchRequestBuilder{
            ensureInitialization()
            return getFetchDataBuilder().getDetails(PSStreamType.VOD, streamId)
        }

        fun getSeriesDetails(streamId: String): FetchRequestBuilder {
            ensureInitialization()
            return getFetchDataBuilder().getDetails(PSStreamType.SERIES, streamId)
        }

        // for getting full or updated movies and series data
        fun fetchVod(updated: Boolean = false, updatedGTTime : String = "", withTMDBInfo : Int = 0): FetchRequestBuilder {
            ensureInitialization()
            if (updated) return getFetchDataBuilder().fetchUpdatedData(PSStreamType.VOD, updatedGTTime, withTMDBInfo)
            else return getFetchDataBuilder().fetchData(PSStreamType.VOD, withTMDBInfo)
        }

        /**
         * Same choice as fetchVod, but neither call carries a TMDB flag, so the series fetch uses
         * whatever the builder defaults to.
         */
        fun fetchSeries(updated: Boolean = false, updatedGTTime : String = ""): FetchRequestBuilder{
            ensureInitialization()
            if (updated) return getFetchDataBuilder().fetchUpdatedData(PSStreamType.SERIES, updatedGTTime)
            else return getFetchDataBuilder().fetchData(PSStreamType.SERIES)
        }

        // for getting full or updated epg data
        fun fetchEpg(updated: Boolean = false, startTimeTo : String = ""): FetchRequestBuilder {
            ensureInitialization()
            if (updated) return getFetchDataBuilder().fetchUpdatedData(PSStreamType.EPG, startTimeTo)
            else return getFetchDataBuilder().fetchData(PSStreamType.EPG)
        }

        /**
         * Same full-or-updated choice for live channels, with updatedGTTime used only when updated
         * is true.
         */
        fun fetchLiveTv(updated: Boolean = false, updatedGTTime : String = ""): FetchRequestBuilder{
            ensureInitialization()
            if (updated) return getFetchDataBuilder().fetchUpdatedData(PSStreamType.LIVE, updatedGTTime)
            else return getFetchDataBuilder().fetchData(PSStreamType.LIVE)
        }

        /**
         * M3U has no updated variant. It always calls fetchData with the M3U stream type.
         */
        fun fetchM3UData(): FetchRequestBuilder {
            ensureInitialization()
            return getFetchDataBuilder().fetchData(PSStreamType.M3U)
        }

        // TMDB details of series and movies
        fun getSeriesTMDBDetails(apiKey: String, tmdbId: String, seriesName : String) : FetchRequestBuilder {
            ensureInitialization()
            return getFetchDataBuilder().getTmdb(PSStreamType.SERIES, apiKey, tmdbId, seriesName)
        }

        fun getVodTMDBDetails(apiKey: String, tmdbId: String, movieName : String): FetchRequestBuilder {
            ensureInitialization()
            return getFetchDataBuilder().getTmdb(PSStreamType.VOD, apiKey, tmdbId, movieName)
        }

        // tmdb search and actor related operations
        fun searchTMDBDetails(streamId: PSStreamType, apiKey: String, searchText : String): FetchRequestBuilder {
            ensureInitialization()
            return getFetchDataBuilder().searchTmdb(streamId, apiKey, searchText)
        }

        fun tmdbActorSearch(apiKey: String, searchText: String) : FetchRequestBuilder {
            ensureInitialization()
            return getFetchDataBuilder().tmdbActorSearch(apiKey, searchText)
        }

        /**
         * Results are paged, defaulting to page 1 with 100 items per page. Both values are
         * forwarded unchanged.
         */
        fun fetchActorsMoviesOrSeries(psStreamType: PSStreamType, actorName: String, page: Int = 1, perPage: Int = 100): FetchRequestBuilder {
            ensureInitialization()
            return getFetchDataBuilder().getActorsMovieOrSeries(psStreamType, actorName, page, perPage)
        }

        // for omdb database operations
        fun searchOMDBDetails(context: Activity, psStreamType: PSStreamType, omdbApiKey : String? = null, movieTitle: String? = null, seriesTile: String? = null, season: String? = null, episode: String? = null): FetchRequestBuilder {
            ensureInitialization()
            return getFetchDataBuilder().searchOMDB(psStreamType, omdbApiKey?: OMDB_KEY, movieTitle, seriesTile, season, episode)
        }

        // for catchup/time shift api calls
        fun getCatchup(streamId: String, tvArchiveId: String): FetchRequestBuilder {
            ensureInitialization()
            return getFetchDataBuilder().getDetails(PSStreamType.CATCHUP, streamId, tvArchiveId)
        }

        // for subtitles search
        fun searchSubtitle(
            context: Activity,
            openSubtitlesUrl: OpenSubtitlesUrl,
            apiKey: String? = null,
            hSuccessListener: (Int, List<OpenSubtitleItem>?) -> Unit,
            hErrorListener: (PSCloudError) -> Unit
        ) {
            ensureInitialization()
            PMediaMCloudPlaylistRequest().searchSubtitle(context,
                openSubtitlesUrl,
                apiKey?: SUBTITLE_API_KEY,
                hSuccessListener,
                hErrorListener
            )
        }

        // parse playlists of Fisnik and Fusion servers
        fun parseFisnikPlaylist(response: String): ParseDataBuilder {
            ensureInitialization()
            return ParseDataBuilder(response, TYPE_SERVER_FISNIK)
        }

        fun parseFusionPlaylist(response: String): ParseDataBuilder {
            ensureInitialization()
            return ParseDataBuilder(response, TYPE_SERVER_FUSION)
        }

        // build playable urls for catchup, live, movies and episodes
        fun getCatchupUrl(catchupShowModel: CatchupShowModel?, isXstreamServer : Boolean, extension : String?) : String?{
            ensureInitialization()
            if (catchupShowModel == null) return null
            return urlRequest.buildCatchupUrl(catchupShowModel, isXstreamServer, extension)
        }

        /**
         * A URL is built only when StringUtils.isEmpty is false for both streamId and extension.
         * The !! operators then depend on that check having excluded null. Otherwise the result is
         * null.
         */
        fun getLiveTvUrl(streamId : String?, extension: String?) : String? {
            ensureInitialization()
            if (!StringUtils.isEmpty(streamId) && !StringUtils.isEmpty(extension))
                return urlRequest.buildStreamUrl(PSStreamType.LIVE, streamId!!, extension!!, null)
            else return null
        }

        /**
         * Only streamId is checked. A null or empty extension and an absent mediaInfoModel are
         * passed on to buildVodOrSeriesUrl, with null as the last argument.
         */
        fun getMovieUrl(streamId : String?, extension: String?, mediaInfoModel : MediaInfoModel? = null) : String? {
            ensureInitialization()
            if (!StringUtils.isEmpty(streamId))
                return urlRequest.buildVodOrSeriesUrl(PSStreamType.VOD, streamId!!, extension, mediaInfoModel, null)
            else return null
        }

        /**
         * This overload goes to buildMovieUrl with playingLink. A call whose third argument is a
         * bare null matches both overloads and will not compile, so name the argument or pass a
         * typed value.
         */
        fun getMovieUrl(streamId : String?, extension: String?, playingLink: String?, mediaInfoModel : MediaInfoModel? = null) : String? {
            ensureInitialization()
            if (!StringUtils.isEmpty(streamId))
                return urlRequest.buildMovieUrl(PSStreamType.VOD, streamId!!, extension, playingLink, mediaInfoModel)
            else return null
        }

        /**
         * Episode URLs share buildStreamUrl with live TV but are tagged SERIES. Here only
         * episodeId is checked, and extension may be null.
         */
        fun getSeriesEpisodeUrl(episodeId : String?, extension: String?, episodes : Episodes? = null) :String? {
            ensureInitialization()
            if (!StringUtils.isEmpty(episodeId)) return urlRequest.buildStreamUrl(PSStreamType.SERIES, episodeId!!, extension, episodes)
            else return null
        }

        /**
         * The safe call is non-null only when both the model and its stream id exist. Kotlin then
         * smart-casts the model to non-null for buildLiveChannelUrl, and every other case returns
         * null.
         */
        fun getEpgCatchupUrl(liveChannelModelForSc: LiveChannelModelForSc?, isXstreamServer: Boolean) : String?{
            ensureInitialization()
            if (liveChannelModelForSc?.getStream_id() != null)
                return urlRequest.buildLiveChannelUrl(liveChannelModelForSc, isXstreamServer)
            else return null
        }

        /**
         * Returns null if the EPG entry is missing or streamId is empty. Otherwise the entry and
         * stream id go to buildEpgUrl.
         */
        fun getEpgCatchupUrl(epgModelDescription : EPGModelDescription?, streamId: String?, isXstreamServer : Boolean) : String?{
            ensureInitialization()
            if (epgModelDescription == null || StringUtils.isEmpty(streamId)) return null
            return urlRequest.buildEpgUrl(epgModelDescription, streamId!!, isXstreamServer)
        }

        /**
         * Reads the current connection from the shared PSDbRequest. The result is null when that
         * helper has none to return.
         */
        fun getConnection() : ConnectionInfoModel? {
            ensureInitialization()
            return dbRequest.getCurrentConnectionModel()
        }

        /**
         * hasConfig is checked first, so the method returns null instead of calling getConfig when
         * nothing is stored.
         */
        fun getConfig() : ConfigModel? {
            ensureInitialization()
            return if (TokenStore.hasConfig()) TokenStore.getConfig() else null
        }

        fun getConfigFromAPI(url: String): ConfigRequestBuilder {
            ensureInitialization()
            return PSConfigRequest().ConfigRequestBuilder(url)
        }

        /**
         * The value is ClientSession's device fingerprint. No hardware address is read in this
         * method.
         */
        fun getMacAddress() : String {
            ensureInitialization()
            return app.config.ClientSession.getDeviceFingerprint()
        }

        /**
         * The base URL accessors skip ensureInitialization, so they work before initialize. Their
         * values are replaced by initialize when cloud sync is on, or by the setters.
         */
        fun getPurpleUserBaseUrl(): String {
            return purpleUserBaseUrl
        }

        fun setPurpleUserBaseUrl(url: String) {
            this.purpleUserBaseUrl = url
        }

        fun getUserMediaDataBaseUrl(): String {
            return userMediaDataBaseUrl
        }

        fun setUserMediaDataBaseUrl(url: String) {
            this.userMediaDataBaseUrl = url
        }

        /**
         * Reads the stored user token from TokenStore. No guard runs here, so TokenStore must
         * already have been set up by initialize.
         */
        fun getPurpleUserAccessToken(accessToken: String): String {
            return TokenStore.getPurpleUserAccessToken()
        }

        /**
         * Saves through TokenStore, which keeps it for later getPurpleUserAccessToken calls.
         */
        fun savePurpleUserAccessToken(accessToken: String) {
            TokenStore.savePurpleUserAccessToken(accessToken)
        }

        /**
         * Returns whatever savePurpleMediaAccessToken last stored through TokenStore.
         */
        fun getPurpleMediaAccessToken(): String {
            return TokenStore.getPurpleMediaAccessToken()
        }

        /**
         * The country list is handed to TokenStore as is.
         */
        fun saveCountriesData(countries: List<PSCountryModel>) {
            TokenStore.saveCountries(countries)
        }

        fun savePurpleMediaAccessToken(accessToken: String) {
            TokenStore.savePurpleMediaAccessToken(accessToken)
        }

        /**
         * Clears preferences through the shared database helper. clearPrefWithKey below removes
         * only the given key.
         */
        fun clearPref() {
            ensureInitialization()
            dbRequest.clearPref()
        }

        fun clearPrefWithKey(key : PrefKey) {
            ensureInitialization()
            dbRequest.clearPrefWithKey(key)
        }

        /**
         * Finishes asynchronously through onComplete, which receives a set of stream types from
         * the database helper.
         */
        fun syncConnectionModuleDns(onComplete: (Set<PSStreamType>) -> Unit) {
            ensureInitialization()
            dbRequest.syncConnectionModuleDns(onComplete)
        }

        /**
         * Reports the flag stored by initialize, which stays false before then.
         */
        fun isCloudSyncOn() = cloudSyncOn

        /**
         * Returns a QR generation builder seeded with the app code and device name. checkQRStatus
         * then takes a session id.
         */
        fun generateQR(appCode: String, deviceName: String): GenerateQRBuilder {
            ensureInitialization()
            return PSQRCodeRequest.GenerateQRBuilder(appCode, deviceName)
        }

        fun checkQRStatus(sessionId: String): CheckStatusBuilder {
            ensureInitialization()
            return PSQRCodeRequest.CheckStatusBuilder(sessionId)
        }

        /**
         * The cloud plan, account and device methods return new builders with no arguments. The
         * caller sets every field before running them.
         */
        fun getPlanListCloud(): GetPlanListCloudBuilder {
            ensureInitialization()
            return PCloudDeviceRequest.GetPlanListCloudBuilder()
        }

        fun registerCloudUser(): RegisterCloudUserBuilder {
            ensureInitialization()
            return PCloudLoginRequest.RegisterCloudUserBuilder()
        }

        fun loginCloudUser(): LoginCloudUserBuilder {
            ensureInitialization()
            return PCloudLoginRequest.LoginCloudUserBuilder()
        }

        fun resetPasswordCloudUser(): ResetPasswordCloudUserBuilder {
            ensureInitialization()
            return PCloudLoginRequest.ResetPasswordCloudUserBuilder()
        }

        fun forgetPasswordCloudUser(): ForgetPasswordCloudUserBuilder {
            ensureInitialization()
            return PCloudLoginRequest.ForgetPasswordCloudUserBuilder()
        }

        fun changePasswordCloudUser(): ChangePasswordCloudUserBuilder {
            ensureInitialization()
            return PCloudLoginRequest.ChangePasswordCloudUserBuilder()
        }

        fun activateDeviceCloudUser(): ActivateDeviceCloudUserBuilder {
            ensureInitialization()
            return PCloudDeviceRequest.ActivateDeviceCloudUserBuilder()
        }

        fun addDeviceCloudUser(): AddDeviceCloudUserBuilder {
            ensureInitialization()
            return PCloudDeviceRequest.AddDeviceCloudUserBuilder()
        }

        fun getDeviceListCloudUser(): GetDevicesListCloudUserBuilder {
            ensureInitialization()
            return PCloudDeviceRequest.GetDevicesListCloudUserBuilder()
        }

        /**
         * The profile to switch to is identified by its numeric uid, given at construction.
         */
        fun switchProfile(uid: Long): SwitchProfileBuilder {
            ensureInitialization()
            return PSSwitchProfileRequest.SwitchProfileBuilder(uid)
        }

        fun changeProfileParentalPinMMUser(): ChangeProfileParentalPinMediaMUserBuilder {
            ensureInitialization()
            return PMediaMCloudLoginRequest.ChangeProfileParentalPinMediaMUserBuilder()
        }

        /**
         * The VPN list builder is given the URL to query.
         */
        fun getVpnList(url: String): VpnBuilder {
            ensureInitialization()
            return PSVpnRequest.VpnBuilder(url)
        }

        /**
         * The cloud playlist, favourite and profile builders up to editProfileMMUser are static
         * nested classes, built without an outer request instance.
         */
        fun fetchCategoryContentFromCloud(): FetchCategoryContentCloudBuilder {
            ensureInitialization()
            return PMediaMCloudPlaylistRequest.FetchCategoryContentCloudBuilder()
        }

        fun createCategoryToCloud(): CreateCustomCategoryToCloudBuilder {
            ensureInitialization()
            return PMediaMCloudPlaylistRequest.CreateCustomCategoryToCloudBuilder()
        }

        fun createContentByCategoryToCloud(): CreateContentByCategoryCloudBuilder {
            ensureInitialization()
            return PMediaMCloudPlaylistRequest.CreateContentByCategoryCloudBuilder()
        }

        fun fetchContentWithCategoryFromCloud(): FetchContentWithCategoryCloudBuilder {
            ensureInitialization()
            return PMediaMCloudPlaylistRequest.FetchContentWithCategoryCloudBuilder()
        }

        fun fetchCategoriesByProfileIdFromCloud(): FetchAllCategoryByProfileIdCloudBuilder {
            ensureInitialization()
            return PMediaMCloudPlaylistRequest.FetchAllCategoryByProfileIdCloudBuilder()
        }

        fun addFavToCloudMMUser(): AddFavToCloudMediaMBuilder {
            ensureInitialization()
            return PMediaMCloudPlaylistRequest.AddFavToCloudMediaMBuilder()
        }

        fun getAllFavToCloudMMUser(): GetAllFavToCloudMediaMBuilder {
            ensureInitialization()
            return PMediaMCloudPlaylistRequest.GetAllFavToCloudMediaMBuilder()
        }

        fun deleteProfileMMUser(): DeleteProfileMediaMUserBuilder {
            ensureInitialization()
            return PMediaMCloudLoginRequest.DeleteProfileMediaMUserBuilder()
        }

        fun createDefaultProfileMMUser(): CreateDefaultProfileMediaMUserBuilder {
            ensureInitialization()
            return PMediaMCloudLoginRequest.CreateDefaultProfileMediaMUserBuilder()
        }

        fun changeProfilePinMMUser(): ChangeProfilePinMediaMUserBuilder {
            ensureInitialization()
            return PMediaMCloudLoginRequest.ChangeProfilePinMediaMUserBuilder()
        }

        fun deleteFavToCloudMMUser(): DeleteFavToCloudMediaMBuilder {
            ensureInitialization()
            return PMediaMCloudPlaylistRequest.DeleteFavToCloudMediaMBuilder()
        }

        fun deleteBulkFavToCloudMMUser(): DeleteBulkFavToCloudMediaMBuilder {
            ensureInitialization()
            return PMediaMCloudPlaylistRequest.DeleteBulkFavToCloudMediaMBuilder()
        }

        fun accessProfileMMUser(): AccessProfileMediaMUserBuilder {
            ensureInitialization()
            return PMediaMCloudLoginRequest.AccessProfileMediaMUserBuilder()
        }

        fun addBulkFavToCloudMMUser(): AddBulkFavToCloudMediaMBuilder {
            ensureInitialization()
            return PMediaMCloudPlaylistRequest.AddBulkFavToCloudMediaMBuilder()
        }

        fun getProfileByProfileIdMMUser(): GetProfileByProfileIdMediaMUserBuilder {
            ensureInitialization()
            return PMediaMCloudLoginRequest.GetProfileByProfileIdMediaMUserBuilder()
        }

        fun renameProfileMMUser(): RenameProfileMediaMUserBuilder {
            ensureInitialization()
            return PMediaMCloudLoginRequest.RenameProfileMediaMUserBuilder()
        }

        fun createProfileMMUser(): CreateProfileMediaMUserBuilder {
            ensureInitialization()
            return PMediaMCloudLoginRequest.CreateProfileMediaMUserBuilder()
        }

        fun deleteCategoryContentFromCloud(): DeleteCategoryContentFromCloudBuilder {
            ensureInitialization()
            return PMediaMCloudPlaylistRequest.DeleteCategoryContentFromCloudBuilder()
        }

        fun deleteCategoryFromCloud(): DeleteCategoryCloudBuilder {
            ensureInitialization()
            return PMediaMCloudPlaylistRequest.DeleteCategoryCloudBuilder()
        }

        /**
         * DeleteHistoryFromCloudMediaMBuilder is an inner class. A new PMediaMCloudPlaylistRequest
         * is created on each call to hold it. The same holds for the bulk delete and
         * updateContentHistory.
         */
        fun deleteContentHistory(): DeleteHistoryFromCloudMediaMBuilder {
            ensureInitialization()
            return PMediaMCloudPlaylistRequest().DeleteHistoryFromCloudMediaMBuilder()
        }

        fun deleteContentBulkHistory(): DeleteBulkHistoryFromCloudMediaMBuilder {
            ensureInitialization()
            return PMediaMCloudPlaylistRequest().DeleteBulkHistoryFromCloudMediaMBuilder()
        }

        fun editProfileMMUser(): EditProfileMediaMUserBuilder {
            ensureInitialization()
            return PMediaMCloudLoginRequest.EditProfileMediaMUserBuilder()
        }

        /**
         * Unlike the other cloud builders, the history fetches take the profile ids at
         * construction. profileId may be null and profileUId is a Long.
         */
        fun fetchContentHistoryFromCloud(profileId: String?, profileUId: Long): FetchAllHistoryFromCloudMediaMBuilder {
            ensureInitialization()
            return PMediaMCloudPlaylistRequest.FetchAllHistoryFromCloudMediaMBuilder(profileId, profileUId)
        }

        /**
         * Adds seriesId to the profile ids so the fetch is limited to one series' episodes.
         */
        fun fetchContentHistorySeriesEpisodeFromCloud(profileId: String?, profileUId: Long, seriesId: String?): FetchHistorySeriesEpisodeFromCloudMediaMBuilder {
            ensureInitialization()
            return PMediaMCloudPlaylistRequest.FetchHistorySeriesEpisodeFromCloudMediaMBuilder(profileId, profileUId, seriesId)
        }

        fun updateContentHistory(): UpdateHistoryToCloudMediaBuilder {
            ensureInitialization()
            return PMediaMCloudPlaylistRequest().UpdateHistoryToCloudMediaBuilder()
        }

        /**
         * Registration, login, image change and profile listing for media users follow the same
         * no-argument static builder pattern.
         */
        fun registerMMUser(): RegisterMediaMUserBuilder {
            ensureInitialization()
            return PMediaMCloudLoginRequest.RegisterMediaMUserBuilder()
        }

        fun loginMMUser(): LoginMediaMUserBuilder {
            ensureInitialization()
            return PMediaMCloudLoginRequest.LoginMediaMUserBuilder()
        }

        fun changeProfileImageMMUser(): ChangeProfileImageMediaMUserBuilder {
            ensureInitialization()
            return PMediaMCloudLoginRequest.ChangeProfileImageMediaMUserBuilder()
        }

        fun getAllProfilesMMUser(): GetAllProfilesMediaMUserBuilder {
            ensureInitialization()
            return PMediaMCloudLoginRequest.GetAllProfilesMediaMUserBuilder()
        }

        /**
         * These flag accessors skip ensureInitialization. Before initialize runs they return the
         * defaults: false, PREFER_TIME and false.
         */
        fun isQueueCachingEnabled(): Boolean {
            return queueCachingEnabled
        }

        fun performanceType(): PSLoadPreference {
            return performanceType
        }

        fun isDevMode(): Boolean {
            return devMode
        }

        /**
         * Changes dev mode after initialize, overwriting the value given as sdkDevMode.
         */
        fun setDevMode(value: Boolean) {
            devMode = value
        }

        /**
         * Throws before initialize like the other guarded methods.
         */
        fun cancelPendingAPICall() {
            ensureInitialization()
            // A new PSFetchDataRequest is made only to reach cancelPendingOperations. It is not
            // the instance behind any fetch builder, so this takes effect only if the
            // pending work is shared across instances.
            val fetchData = PSFetchDataRequest()
            fetchData.cancelPendingOperations()
        }
    }
}
