/*
 * Reads a QR response, stores its url and code on the session's app info, saves that info with
 * TokenStore and then notifies the callback. Because the class is itself a suspend function of
 * CoroutineScope, it can be passed as a coroutine block. That entry point just calls the
 * no-argument invoke.
 */
package app.playlist

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import app.convert.readString
import kotlin.jvm.functions.Function1
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import store.TokenStore

class QrCodeResponseJob(
    private val response: Any?,
    private val session: PlaylistManager,
    private val callback: (Any?) -> Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        try {
            val json = response as? String ?: run {
                launchOnMain(ZeroValueNotifier(callback))
                return
            }
            val obj = JSONObject(json)
            // Both keys must be present. If only one is there, app info is left unchanged and the
            // callback gets QrCodeErrorAction.
            if (obj.has("url") && obj.has("code")) {
                session.psData.appInfo.qrUrl = readString(obj, "url")
                session.psData.appInfo.qrCode = readString(obj, "code")
                TokenStore.instance.save(session.psData.appInfo)
                launchOnMain(OneCountNotifier(callback))
            } else {
                launchOnMain(QrCodeErrorAction(callback))
            }
        } catch (_: Exception) {
            // Exceptions here include invalid JSON and any failure thrown by the save.
            launchOnMain(ZeroIndexNotifier(callback))
        }
    }
}
