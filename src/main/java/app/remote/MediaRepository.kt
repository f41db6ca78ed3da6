/*
 * Wraps the media-data API interface and a private IO coroutine scope, so each public method
 * returns at once and its request finishes in the background. A method builds its URL from a base
 * URL with the shared URL helpers, then assembles a parameter map in which nullable inputs mostly
 * become empty strings. It then launches a request job; results reach the caller only through the
 * callback passed in. The request helpers read apiInterface back from the repository they are
 * given.
 */
package app.remote

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.SearchSubtitleCallback
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiMediaDataInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.config.MediaCloudConfig
import callback.ResultCallback
import com.dorvobex.purplesdk.sdkexts.changeParentalPinUrl
import com.dorvobex.purplesdk.sdkexts.changePinUrl
import com.dorvobex.purplesdk.sdkexts.changeProfileImageUrl
import com.dorvobex.purplesdk.sdkexts.defaultProfileUrl
import com.dorvobex.purplesdk.sdkexts.deleteProfileUrl
import com.dorvobex.purplesdk.sdkexts.loginUrl
import com.dorvobex.purplesdk.sdkexts.profileAccessUrl
import com.dorvobex.purplesdk.sdkexts.profileQueryUrl
import com.dorvobex.purplesdk.sdkexts.profileUrl
import com.dorvobex.purplesdk.sdkexts.profilesUrl
import com.dorvobex.purplesdk.sdkexts.registrationUrl
import com.dorvobex.purplesdk.sdkexts.renameProfileUrl
import com.dorvobex.purplesdk.sdkmodels.EditProfileReqModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MediaRepository(
    psApiInterface: PSApiMediaDataInterface,
    psDataBase: PSDatabase
) {
    /**
     * Public so that the request helpers, which receive this repository, can call the API
     * interface directly.
     */
    val apiInterface = psApiInterface
    /**
     * SupervisorJob keeps one failed request from cancelling the scope or sibling requests.
     * Dispatchers.IO suits the blocking execute() calls the helpers make.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Public API to trigger the request.
     * Launches it on the repository's IO scope.
     */
    fun searchSubtitle(
        callback: SearchSubtitleCallback,
        url: String
    ) {
        scope.launch {
            // this@MediaRepository is needed because, inside launch, plain this is the
            // CoroutineScope.
            requestFlowLoader(this@MediaRepository, url, callback)
        }
    }

    // The media cloud's account and profile calls: each launches its flow job on this scope and
    // reports through the callback (body text, or the error).

    fun login(baseUrl: String, userName: String, password: String, callback: ResultCallback) {
        // Login and register below send the same username/password map and differ only in the URL
        // helper and the job that runs the request.
        scope.launch { mapRequestLoader(this@MediaRepository, loginUrl(baseUrl), mapOf("username" to userName, "password" to password), callback) }
    }

    fun register(baseUrl: String, userName: String, password: String, callback: ResultCallback) {
        scope.launch { FetchMapJob(this@MediaRepository, registrationUrl(baseUrl), mapOf("username" to userName, "password" to password), callback)() }
    }

    fun getAllProfiles(url: String, callback: ResultCallback) {
        scope.launch { CollectProfileFlow(this@MediaRepository, url, callback)(this) }
    }

    fun getProfileById(baseUrl: String, profileId: String, callback: ResultCallback) {
        scope.launch { ProfileCollectFlow(this@MediaRepository, profileQueryUrl(baseUrl, profileId), callback).invoke(this) }
    }

    fun createDefaultProfile(baseUrl: String, playlistId: String, deviceId: String?, callback: ResultCallback) {
        // A null deviceId is sent as an empty device_id. createProfile, by contrast, leaves the
        // key out entirely.
        scope.launch { sourceMapFetcher(this@MediaRepository, defaultProfileUrl(baseUrl), mapOf("playlist_id" to playlistId, "device_id" to (deviceId ?: "")), callback) }
    }

    fun createProfile(baseUrl: String, config: MediaCloudConfig, callback: ResultCallback) {
        // Each nullable config field falls back to "" so the map holds no nulls. kids_profile goes
        // in as-is, which is why the value type is Any.
        val params = hashMapOf<String, Any>(
            "playlist_id" to (config.playlistId ?: ""),
            "profile_name" to (config.profileName ?: ""),
            "pin" to (config.pin ?: ""),
            "profile_image" to (config.profileImage ?: ""),
            "parental_pin" to (config.parentalPin ?: ""),
            "kids_profile" to config.kidsProfile
        )
        // device_id is added only when present, so a null deviceId leaves the key out of the
        // request.
        config.deviceId?.let { params["device_id"] = it }
        scope.launch { DataLoadLambda(this@MediaRepository, profilesUrl(baseUrl), params, callback)() }
    }

    fun renameProfile(baseUrl: String, profileId: String?, profileName: String, callback: ResultCallback) {
        // A null profileId is sent as an empty profile_id rather than failing before the request.
        scope.launch { FetchWithMapJob(this@MediaRepository, renameProfileUrl(baseUrl), mapOf("profile_id" to (profileId ?: ""), "profile_name" to profileName), callback)() }
    }

    fun deleteProfile(baseUrl: String, profileId: String?, callback: ResultCallback) {
        // A null profileId still produces a delete URL, built with an empty id.
        scope.launch { LoginRequestFlow(this@MediaRepository, deleteProfileUrl(baseUrl, profileId ?: ""), callback).run() }
    }

    fun editProfile(baseUrl: String, profileId: String?, request: EditProfileReqModel, callback: ResultCallback) {
        // Unlike most calls here, this also passes the launched coroutine's scope (this) along
        // with the repository.
        scope.launch { EditProfileFlow2(this, this@MediaRepository, profileUrl(baseUrl, profileId ?: ""), request, callback).execute() }
    }

    fun changeProfilePin(baseUrl: String, profileId: String?, newPin: String, callback: ResultCallback) {
        scope.launch {
            // The flow is assembled inline here. changeProfilePinFlow is the upstream, flowOn runs
            // it on IO, catch passes its failures to SdkErrorRelay3, and ResultResponseCollector
            // gets the response. Errors thrown inside the collector are not caught.
            changeProfilePinFlow(this@MediaRepository, changePinUrl(baseUrl, profileId ?: ""), mapOf("pin" to newPin))
                .flowOn(Dispatchers.IO)
                .catch(SdkErrorRelay3(callback))
                .collect(ResultResponseCollector(callback))
        }
    }

    fun changeProfileParentalPin(baseUrl: String, profileId: String?, newParentalPin: String, callback: ResultCallback) {
        scope.launch {
            // Inside flow { }, this is the flow's collector, so whatever ChangeParentalPinFlow
            // emits becomes this flow's values. By contrast, the this given to
            // StringResponseCollector is the launch scope.
            flow { ChangeParentalPinFlow(this@MediaRepository, changeParentalPinUrl(baseUrl, profileId ?: ""), mapOf("parental_pin" to newParentalPin)).invoke(this) }
                .flowOn(Dispatchers.IO)
                .catch(ErrorNotifier(callback))
                .collect(StringResponseCollector(this, callback))
        }
    }

    fun changeProfileImage(baseUrl: String, profileId: String?, newProfileImage: String, callback: ResultCallback) {
        // FetchParamsFlow receives the launch scope as well as the repository, and it runs the
        // request through execute().
        scope.launch { FetchParamsFlow(this, this@MediaRepository, changeProfileImageUrl(baseUrl, profileId ?: ""), mapOf("profile_image" to newProfileImage), callback).execute() }
    }

    fun accessProfile(baseUrl: String, profileId: String?, pin: String?, callback: ResultCallback) {
        // A null pin is sent as an empty pin value.
        scope.launch { FetchAndCatchLambda(this@MediaRepository, profileAccessUrl(baseUrl, profileId ?: ""), mapOf("pin" to (pin ?: "")), callback)() }
    }
}
