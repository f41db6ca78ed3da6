/*
 * Runs playlist import, clearing, category saving, connection and failure-logging jobs as
 * coroutines on one shared background scope. Each job is handed this manager so it can reach the
 * database, session and name repository through the accessors. The entry points prepare input on
 * the caller's thread, at most reading a stream into text, and then launch without waiting.
 * Results therefore arrive only through the listeners passed in.
 */
package app.playlist

import app.config.ClientSession
import app.config.PSConfigurations
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.requests.VpnStatusHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.InputStream

class PlaylistManager(
    val psDatabase: PSDatabase,
    val psData: ClientSession,
    private val psBackupDbData: StreamNameRepository
) {
    private val className = PlaylistManager::class.java.simpleName
    /**
     * SupervisorJob keeps one failed job from cancelling the scope and its sibling jobs, and
     * Dispatchers.IO runs every launch here off the caller's thread.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The database under the accessor names the loaders use, and the session that holds the current connection. */
    @get:JvmName("getPlaylistDatabase")
    val database = PlaylistDatabase(psDatabase)
    fun getDatabase() = database
    val connectionManager get() = psData
    val backupRepository get() = psBackupDbData

    fun startLoginImport(
        psLoginType: PSLoginType,
        categoryList: ArrayList<*>,
        commonRes: Any,
        isFirstTimeLogin: Boolean,
        listener: (Any) -> Unit,
    
    ) {
        // Only a stream or a string is kept and anything else becomes null. The raw response still
        // goes to the worker alongside it, and the stream is not read on this path.
        val xString: Any? = when(commonRes){
            is InputStream -> commonRes

            is String -> commonRes
            else -> null
        }
        scope.launch { VodParseCoroutine(this@PlaylistManager, isFirstTimeLogin, psLoginType, xString, commonRes, listener, categoryList as ArrayList<CategoryModel>).run() }
    }

    fun importFromStream(
        psLoginType: PSLoginType, categoryList: ArrayList<*>, commonRes: Any,
        homeLive: Boolean, listener: () -> Unit
    ) {
        // The stream is read fully and closed on the calling thread before the launch, so a large
        // response blocks the caller while it is read.
        val result = readResponseText(commonRes)
        scope.launch { LiveChannelLoader(this@PlaylistManager, homeLive, psLoginType, result, categoryList as ArrayList<CategoryModel>, listener).load() }
    }

    // Reads a stream response fully as UTF-8 text; strings pass through unchanged.
    private fun readResponseText(response: Any?): String? {
        // A null response matches the String? branch and yields null, and types other than a
        // stream or a string also give null; use closes the stream even if reading throws.
        return when (response) {
            is InputStream -> response.bufferedReader().use { it.readText() }
            is String? -> response
            else -> null
        }
    }

    fun clearStreams(streamType: PSStreamType?) {
        // A null type ends the call without launching anything.
        streamType?:return
        scope.launch { RefreshStreamAction(this@PlaylistManager, streamType).execute() }
    }

    fun saveCategories(streamType: PSStreamType?, categories: List<BaseModel?>) {
        categories.size
        scope.launch {
            // A null type leaves the coroutine after it has already started. filterIsInstance
            // drops nulls and any item that is not a CategoryModel, so [null, category, other]
            // passes one category on.
            StreamListReplacer(this@PlaylistManager, streamType ?: return@launch, categories.filterIsInstance<CategoryModel>()).replace()
        }
    }

    fun connectAndRun(
        request: Any?,
        builder: PSConfigurations,
        update: Boolean = false,
        categoryName: String? = null,
        parentId: Long? = null,
        user: ConnectionInfoModel? = null,
        onCompleteListener: (Any) -> Any?,
    ) {
        scope.launch {
            // The worker is invoked with this launch's scope as its argument. The defaults mean no
            // update and no category name, parent id or user.
            ConnectAndRunCoroutine(request, builder, this@PlaylistManager, user, update, parentId, categoryName, onCompleteListener)(this)
        }
    }

    fun fetchWithCallback(
        htmlResponse: String?,
        onCallback: VpnStatusHandler
    ){
        scope.launch { PlaylistNameChecker(this@PlaylistManager, htmlResponse ?: "", onCallback as (Long) -> Unit).check() }
    }

    fun importFromResponse(
        psLoginType: PSLoginType, categoryList: ArrayList<*>, commonRes: Any, homeLive: Boolean,
        listener: () -> Unit
    ) {
        val result = readResponseText(commonRes)
        scope.launch { SeriesSyncTask(this@PlaylistManager, homeLive, psLoginType, result, categoryList as ArrayList<CategoryModel>, listener).run() }
    }

    // Masks URLs, quoted text and host names in an error message.
    internal fun cleanErrorMessage(msg: String): String {
        // An empty message becomes a fixed text. Otherwise URLs are replaced first so the host
        // pattern cannot split them, then quoted text, then bare host names. For example, fail at
        // "db" via api.example.com becomes fail at "OneS" via OneS.
        if (msg.isEmpty()) return "Unknown Error"
        var s = msg
        s = s.replace(Regex("https?://[^\\s]+"), "OneS")
        s = s.replace(Regex("\"[^\"]+\""), "\"OneS\"")
        s = s.replace(Regex("\\b[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}\\b"), "OneS")
        return s
    }

    internal fun reportError(
        streamType: PSStreamType?,
        context: String?,
        category: String?,
        m3uData: String?,
        error: Exception?
    ) {
        scope.launch(Dispatchers.IO) {
            FailureLogSaver(this@PlaylistManager, streamType, context, error, category, m3uData).save()
        }
    }

    companion object {
        // The requests' short form of connectAndRun: a response, its config and the completion handler (a Java function class).
        @Suppress("UNCHECKED_CAST")
        fun dispatchRequest(manager: PlaylistManager, response: Any?, builder: PSConfigurations, onComplete: Function1<*, *>) =
            manager.connectAndRun(response, builder, onCompleteListener = onComplete as (Any) -> Unit)
    }
}
