package com.alletec.player.activities

import android.content.Intent
import android.os.Looper
import androidx.media3.ui.PlayerView
import com.alletec.player.utils.AppConfig
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import panel.PanelServer
import store.TokenStore

/** The player opened as the browse screens open a movie: the playlist's stream URL goes to media3. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayerActivityTest {
    // MyApplication starts Koin for each test; its context is global to the JVM.
    @org.junit.After fun stopKoin() = org.koin.core.context.GlobalContext.stopKoin()

    private val panel = PanelServer(Paths.get("stubs/panel-data"))
    private val base = "http://127.0.0.1:" + panel.start(0)

    @After
    fun stop() = panel.stop()

    @Test
    fun movieStreamUrlIsHandedToThePlayer() {
        TokenStore.saveConnectionInfo(ConnectionInfoModel(uid = 1, domainUrl = base, username = "demo", password = "demo123", loginType = PSLoginType.XSTREAM))
        AppConfig.instance().baseModel = VodModel(stream_id = "201", name = "The Long Road")
        val url = PurpleSDK.getMovieUrl("201", "mp4")!!
        // As ActivityExtKt.openPlayer builds the intent.
        val intent = Intent().putExtra("which_player", "EXO").putExtra("playing_url", url).putExtra("position", 0)
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        val view = activity.binding.playerContainer.getChildAt(0) as PlayerView
        val end = System.currentTimeMillis() + 15_000
        while (view.player?.currentMediaItem == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(url, view.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
