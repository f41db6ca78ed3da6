package helpers

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource

/**
 * Data sources for the player's media source factory: plain HTTP(S) with redirects across
 * protocols allowed (panels often redirect http streams to https and back), and local files.
 */
@UnstableApi
object PlayerDataSources {

    @JvmStatic
    fun createFactory(context: Context, headers: Map<String, String>?): DataSource.Factory {
        val http = DefaultHttpDataSource.Factory()
            .setUserAgent("streamapp")
            .setAllowCrossProtocolRedirects(true)
        // These headers go on every request from this factory. Null leaves only the defaults.
        if (headers != null) http.setDefaultRequestProperties(headers)
        // DefaultDataSource picks a file, asset or content source by URI scheme and uses the HTTP
        // factory for network URIs.
        return DefaultDataSource.Factory(context, http)
    }
}
