package com.alravo.sdk

import android.content.pm.Signature
import com.alletec.player.activities.SplashActivity
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import store.TokenStore
import tracker.TrackerServer

/** The launcher reads the stored config; one that enables P2P starts the engine, which announces itself to the tracker. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EngineStartTest {
    /**
     * The tracker starts on a free port, which is read back through port().
     */
    private val tracker = TrackerServer(0)

    @After
    fun tearDown() {
        tracker.stop()
        // The announce URL is a system property, so it is cleared to keep it out of later tests.
        System.clearProperty("alravo.announce")
        GlobalContext.stopKoin()
    }

    @Test
    fun aConfigThatEnablesP2pStartsTheEngineWhichAnnouncesItself() {
        System.setProperty("alravo.announce", "http://127.0.0.1:${tracker.port()}/v1")
        // An installed app is signed; the announce carries its certificate's digest.
        val app = RuntimeEnvironment.getApplication()
        // Without a signature the package has no certificate for the announce to carry.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("3082"))
        TokenStore.saveConfigModel(ConfigModel().apply {
            // The config holds the flag as the string "true", not as a boolean.
            isp2penabled = "true"
            p2p_signal = "http://127.0.0.1/live/news.m3u8"
        })

        Robolectric.buildActivity(SplashActivity::class.java).setup()

        // the launcher asks for the app's config first (no backend here: the stored one stands), then starts the engine
        settings.Screens.waitFor(10) { tracker.announces.isNotEmpty() }
        // poll takes the first announce and returns null if none arrived, which the next assertion
        // reports.
        val announce = tracker.announces.poll()
        assertNotNull("no channel request reached the tracker", announce)
        // The announce body is the failure message, so a mismatch prints what was actually sent.
        assertTrue(announce, announce.contains("\"device\":\"android-native\"") && announce.contains("\"live\":true"))
        assertNotNull(AlraVo.getInstance())
    }
}
