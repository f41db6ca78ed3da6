package app.remote

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.SearchSubtitleCallback
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiMediaDataInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MediaRepository(
    psApiInterface: PSApiMediaDataInterface,
    psDataBase: PSDatabase
) {
    val apiInterface = psApiInterface
    /**
     * SupervisorJob keeps one failed request from cancelling the others launched on this scope;
     * the scope is never cancelled here, so launched work is not tied to any lifecycle.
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
        // Returns at once; the result arrives only through the callback.
        scope.launch {
            RequestFlowLoader(this@MediaRepository, url, callback).execute()
        }
    }
}
