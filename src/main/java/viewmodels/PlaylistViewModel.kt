package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel

/**
 * The playlist screen's list: the saved connections (playlists) from the database, and the
 * outcome of re-validating an activation code (errors go to errorData, success refetches).
 */
class PlaylistViewModel : BaseViewModel() {
    private val playlists = MutableLiveData<List<BaseModel>?>()
    /**
     * Any? because it carries both side responses and errors.
     */
    private val errors = MutableLiveData<Any?>()

    fun playlistsData(): LiveData<List<BaseModel>?> = playlists
    fun errorData(): LiveData<Any?> = errors

    fun fetchPlaylists() {
        // postValue because the callback may run off the main thread.
        PurpleSDK.getDb().connection().getAllConnections { connections -> playlists.postValue(connections) }
    }

    /**
     * Success posts nothing itself. It refetches, and the updated list arrives through
     * playlistsData.
     */
    fun validateActivationCode(code: String, appName: String) {
        // A side response and an error both post to errors, so its observers must handle either
        // type.
        PurpleSDK.activateDeviceLogin(code, true)
            .setAppName(appName)
            .onResponse { fetchPlaylists() }
            .onSideResponse { response -> errors.postValue(response) }
            .onError { error -> errors.postValue(error) }
            .execute()
    }
}
