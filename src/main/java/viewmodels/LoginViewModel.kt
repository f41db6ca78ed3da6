/*
 * Runs the login flows of the PurpleSDK and republishes each SDK callback as a LiveData value for
 * the screens to observe. The flows are device-code activation, MAC-key login and Xtream or
 * one-stream playlist login. Each public entry point builds an SDK request, attaches callbacks and
 * executes it. The callbacks write preferences where needed and post results with postValue, so
 * observers get them on the main thread and may see only the latest of several quick posts.
 * activationResult and macActivated are typed loosely, carrying either an Int response code or a
 * PSError, so observers must check the type.
 */
package viewmodels

import android.app.Activity
import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import app.player.AppLogger
import app.player.PreferenceStore
import prefs.PrefKeys
import androidx.lifecycle.MutableLiveData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError

class LoginViewModel : BaseViewModel() {

    /**
     * Receives the Int from onResponse, the object from onSideResponse, or the PSError from
     * onError.
     */
    private val activationResultMutable: MutableLiveData<Any> = MutableLiveData()

    val activationResult: LiveData<Any>
        get() {
            return activationResultMutable
        }

    /**
     * Carries the response code of an Xtream or one-stream login, or null when either one fails.
     */
    private val loginCodeMutable: MutableLiveData<Int> = MutableLiveData()

    val loginCode: LiveData<Int>
        get() {
            return loginCodeMutable
        }

    private val playlistNamesMutable: MutableLiveData<List<String>> = MutableLiveData()

    val playlistNames: LiveData<List<String>>
        get() {
            return playlistNamesMutable
        }

    /**
     * Filled by checkConnections with the connection count, not with a time value.
     */
    private val expiryMutable: MutableLiveData<Long> = MutableLiveData()

    val expiry: LiveData<Long>
        get() {
            return expiryMutable
        }

    /**
     * Public and mutable so other classes can set it; this class exposes it read-only through
     * activated and never posts to it itself.
     */
    val activatedMutable: MutableLiveData<Boolean> = MutableLiveData()

    val activated: LiveData<Boolean>
        get() {
            return activatedMutable
        }

    var busyMutable: MutableLiveData<Boolean> = MutableLiveData()

    val progressMutable: MutableLiveData<Int> = MutableLiveData()

    /**
     * Gets an Int response code when MAC-key login succeeds and a PSError when it fails.
     */
    var macActivatedMutable: MutableLiveData<Any> = MutableLiveData()

    val macActivated: LiveData<Any> = macActivatedMutable

    val progress: MutableLiveData<Int> get() = progressMutable

    /** Set by the login fragments once a playlist is saved and its download screen opened. */
    val loginSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Returns the same LiveData as macActivated.
     */
    fun loginResponse(): LiveData<Any> = macActivated

    /** Back on the login screen: counts the saved playlists, and the screen goes on from expiry. */
    fun handleBackPress(activity: Activity) = checkConnections(activity)

    private fun postExpiry(expiryInMillis: Long) {
        expiryMutable.postValue(expiryInMillis)
    }

    /**
     * The request is set to delete the playlist both when the activation expires and when the code
     * is deleted.
     */
    fun activateDevice(deviceCode: String, appName: String) {
        PurpleSDK.activateDeviceLogin(deviceCode)
            .setAppName(appName)
            .setDeletePlaylistOnExpire(true)
            .setDeletePlaylistOnCodeDelete(true)
            .onResponse { error ->
                onDeviceCodeSuccess(deviceCode, error)
            }
            .onSideResponse { error ->
                onVerifySideResponse(error)
            }
            .onError { error ->
                onVerifyError(error)
            }
            .execute()
    }

    private fun onDeviceCodeSuccess(deviceCode: String, error: Int) {
        // The device code is stored only on the onResponse path, so a side response or error
        // leaves the stored code unchanged.
        PreferenceStore.put(PrefKeys.KEY_ACTIVATION_CODE, deviceCode)
        activationResultMutable.postValue(error)
    }

    private fun onVerifySideResponse(error: Any?) {
        AppLogger.d(TAG, "verifyDeviceCode onSideResponse- $error")
        activationResultMutable.postValue(error)
    }

    private fun onVerifyError(error: PSError) {
        AppLogger.d(TAG, "verifyDeviceCode onError- $error")
        activationResultMutable.postValue(error)
    }

//------- MAC KEY ACTIVATION -------//

    fun loginWithMacKey(macKey: String, appName: String) {
        PurpleSDK.macKeyLogin(macKey)
            .setAppName(appName)
            .onResponse { i2 -> onMacKeySuccess(i2) }
            .onError { error ->
                onMacKeyError(error)
            }
            .execute()
    }

    private fun onMacKeySuccess(responseCode: Int) {
        // The activation flag is written before the post, so an observer reading preferences when
        // the value arrives sees the new flag.
        PreferenceStore.put(PrefKeys.KEY_DEVICE_ACTIVATED, true)
        macActivatedMutable.postValue(responseCode)
    }

    private fun onMacKeyError(error: PSError) {
        // A failed MAC-key login clears the flag even if an earlier login had set it.
        PreferenceStore.put(PrefKeys.KEY_DEVICE_ACTIVATED, false)
        macActivatedMutable.postValue(error)
    }

    fun onAttach(activity: Activity) {

    }

    fun onDetach(activity: Activity) {

    }

    //Get count of existing connections
    fun checkConnections(activity: Activity) {
        // The count is handed straight to postExpiry, so expiry observers receive the number of
        // stored connections.
        PurpleSDK.getDb().connection()
            .countConnections { count ->
                postExpiry(count)
            }
    }

//------- XTREAM LOGIN -------//

    fun loginWithXtream(code: Int, playlistType: Int) {
        // A playlistType of 0 selects Xtream login and any other value selects one-stream. Both
        // paths read the base URL, username, password and playlist name from PreferenceStore, so
        // these must be saved first. The pager is told which kind is in use before the request
        // runs.
        if (playlistType == 0) {
            getPager().setOneStream(false)
            PurpleSDK.xstreamLogin(
                PreferenceStore.getString(PrefKeys.KEY_BASE_URL)
            )
                .setUsername(PreferenceStore.getString(PrefKeys.UserName))
                .setPassword(PreferenceStore.getString(PrefKeys.Password))
                .setPlaylistName(PreferenceStore.getString(PrefKeys.PlaylistName))
                .onResponse { responseCode -> onXstreamSuccess(responseCode) }
                .onError { error -> onXstreamError(error) }
                .execute()
        } else {
            getPager().setOneStream(true)
            PurpleSDK.oneStreamLogin(
                PreferenceStore.getString(PrefKeys.KEY_BASE_URL)
            )
                .setUsername(PreferenceStore.getString(PrefKeys.UserName))
                .setPassword(PreferenceStore.getString(PrefKeys.Password))
                .setPlaylistName(PreferenceStore.getString(PrefKeys.PlaylistName))
                .onResponse { responseCode -> onOneStreamSuccess(responseCode) }
                .onError { error -> onOneStreamError(error) }
                .execute()
        }
    }

    private fun onXstreamSuccess(responseCode: Int) {
        loginCodeMutable.postValue(responseCode)
    }

    private fun onXstreamError(error: PSError) {
        // Null marks failure; the PSError itself is not passed on.
        loginCodeMutable.postValue(null)
    }

    private fun onOneStreamSuccess(responseCode: Int) {
        loginCodeMutable.postValue(responseCode)
    }

    private fun onOneStreamError(error: PSError) {
        loginCodeMutable.postValue(null)
    }
}
