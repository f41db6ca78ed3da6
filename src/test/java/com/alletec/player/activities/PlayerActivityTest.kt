package com.alletec.player.activities

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.extensions.ActivityExtKt
import com.alletec.player.dialogs.TrackSelectionDialog
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.SeriesInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.example.purpleiptv.R
import java.time.Duration
import app.player.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import panel.PanelServer
import prefs.PrefKeys
import store.TokenStore

/** The player opened as the browse screens open it (openPlayer's Intent, the app's own Application), playing through media3. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    // The panel stand-in on a copy of its data whose streams carry 100 s of silence (16-bit PCM).
    private val panel = PanelServer(sdk.SdkState.panelDataWithSilence(100))
    private val base = "http://127.0.0.1:" + panel.start(0)
    private val players = mutableListOf<ActivityController<PlayerActivity>>()

    @Before
    fun connect() = TokenStore.saveConnectionInfo(ConnectionInfoModel(uid = 1, domainUrl = base, username = "demo", password = "demo123", loginType = PSLoginType.XSTREAM))

    @After
    fun stop() {
        players.forEach { it.pause().stop().destroy() } // onPause releases the ExoPlayer
        panel.stop()
        GlobalContext.stopKoin()
    }

    // The player's threads schedule on the device clock (a retry after 1 s ...): each round moves it on 100 ms.
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Opens the player as ChannelDetailActivity, MovieSeriesInfoActivity and SeriesDetailActivity do: through openPlayer's Intent. */
    private fun open(model: BaseModel, url: String?, type: PSStreamType, info: MediaInfoModel? = null, position: Int = 0, last: Boolean = false): PlayerActivity {
        val browse = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityExtKt.openPlayer(browse, model, info, url, type, position, last)
        return Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(browse).nextStartedActivity).setup().also { players += it }.get()
    }

    private fun PlayerActivity.view() = binding.playerContainer.getChildAt(0) as PlayerView
    private fun PlayerActivity.player() = view().player as ExoPlayer
    // A movie or an episode starts once its saved position has been looked up (a database callback).
    private fun PlayerActivity.uri(): String {
        waitUntil("the media item") { player().currentMediaItem != null }
        return player().currentMediaItem!!.localConfiguration!!.uri.toString()
    }

    private val movie = VodModel(stream_id = "201", name = "The Long Road", container_extension = "mp4")
    private val episodes = arrayListOf(Episodes(id = "3011", container_extension = "mp4", season = "1", title = "Reefs"),
        Episodes(id = "3012", container_extension = "mp4", season = "1", title = "Trenches"))
    private val series = MediaInfoModel(seriesInfoModel = SeriesInfoModel(episodesList = episodes))

    @Test
    fun aChannelAMovieAndAnEpisodePlayThePlaylistsStreamUrls() {
        val channel = open(LiveChannelModel(stream_id = "101", name = "Demo News"), PurpleSDK.getLiveTvUrl("101", "ts"), PSStreamType.LIVE)
        assertEquals("$base/live/demo/demo123/101.ts", channel.uri())
        val film = open(movie, PurpleSDK.getMovieUrl("201", "mp4"), PSStreamType.VOD)
        assertEquals("$base/movie/demo/demo123/201.mp4", film.uri())
        val episode = open(SeriesModel(series_id = "301", name = "Deep Oceans"), PurpleSDK.getSeriesEpisodeUrl("3011", "mp4"), PSStreamType.SERIES, series)
        assertEquals("$base/series/demo/demo123/3011.mp4", episode.uri())
        // Robolectric's audio track takes the 100 s as fast as they load, so the episode may have played to its end
        // (and stopped) between two looks: a position past 0 shows that it played, as isPlaying does while it plays.
        waitUntil("the episode's stream playing") { episode.player().let { it.isPlaying || it.currentPosition > 0 } }
    }

    /** A saved position of the movie 201 at 90 s. */
    private fun savePosition() {
        val db = GlobalContext.get().get<PSDatabase>()
        db.openHelper.writableDatabase.execSQL("INSERT INTO ConnectionInfoModel (uid, type, online, expireDate, lastLogin, isDefaultLoginProfile," +
            " isMainProfile, isSubProfile, parentProfileId, isDefaultSubLoginProfile, lastSubProfileLogin, isDeletedFromServer, loginType, playlistType, dnsId)" +
            " VALUES (1, 'XSTREAM', 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 'DEFAULT', 'DEFAULT', 0)")
        var saved = false
        PurpleSDK.getDb().history().insert(HistoryModel(connectionId = 1, stream_type = PSStreamType.VOD, stream_id = "201", current_length = "90000")) { saved = true }
        waitUntil("the saved position") { saved }
    }

    @Test
    fun resumeSeeksToTheSavedPosition() {
        savePosition()
        val activity = open(movie, PurpleSDK.getMovieUrl("201", "mp4"), PSStreamType.VOD)
        waitUntil("the resume dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_dialog_btn1)!!.performClick()
        waitUntil("the seek") { activity.player().currentPosition >= 88_000 }
        assertTrue(activity.player().currentPosition < 90_000)
    }

    @Test
    fun thePlaybackChoiceResumeSeeksWithoutAsking() {
        PreferenceStore.put(PrefKeys.KEY_USER_REMEMBERED_CHOICE, "resume")   // the settings' playback tab: Yes
        savePosition()
        val activity = open(movie, PurpleSDK.getMovieUrl("201", "mp4"), PSStreamType.VOD)
        waitUntil("the seek") { activity.player().currentPosition >= 88_000 }
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun nextEpisodeOpensTheNextOne() {
        val activity = open(SeriesModel(series_id = "301", name = "Deep Oceans"), PurpleSDK.getSeriesEpisodeUrl("3011", "mp4"), PSStreamType.SERIES, series)
        activity.binding.btnNext.performClick()
        waitUntil("the next episode") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("$base/series/demo/demo123/3012.mp4", next.getStringExtra("playing_url"))
        assertEquals(1, next.getIntExtra("position", -1))
    }

    @Test
    fun leavingTheAppAndComingBackPlaysTheMovieAgain() {
        val activity = open(movie, PurpleSDK.getMovieUrl("201", "mp4"), PSStreamType.VOD)
        waitUntil("the movie playing") { activity.player().isPlaying }
        val released = activity.player()
        players.last().pause().stop().restart().resume()   // the home button, then back to the app
        waitUntil("a new player") { activity.player() !== released }
        assertEquals("$base/movie/demo/demo123/201.mp4", activity.uri())
    }

    @Test
    fun stopInTheBackDialogClosesThePlayer() {
        val activity = open(movie, PurpleSDK.getMovieUrl("201", "mp4"), PSStreamType.VOD)
        activity.binding.btnPlayPause.performClick() // paused, so the stream does not reach its end meanwhile
        waitUntil("the controls hidden") { activity.binding.clNavigationControlExo.visibility != View.VISIBLE }
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_dialog_btn2)!!.performClick()
        waitUntil("the player closing") { activity.isFinishing }
    }

    private fun View.rows(): List<CheckedTextView> = when (this) {
        is CheckedTextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).rows() }
        else -> emptyList()
    }

    @Test
    fun trackSelectionAndAspectRatioChangeThePlayer() {
        val activity = open(movie, PurpleSDK.getMovieUrl("201", "mp4"), PSStreamType.VOD)
        activity.binding.btnPlayPause.performClick() // paused, so the stream does not reach its end meanwhile
        val selector = activity.player().trackSelector as DefaultTrackSelector
        waitUntil("the stream's tracks") { TrackSelectionDialog.hasSupportedTracks(selector) }
        val info = selector.currentMappedTrackInfo!!
        val audio = (0 until info.rendererCount).first { info.getRendererType(it) == C.TRACK_TYPE_AUDIO && info.getTrackGroups(it).length > 0 }
        assertFalse(selector.parameters.getRendererDisabled(audio))
        activity.binding.btnSettings.performClick()
        waitUntil("the track rows") { activity.supportFragmentManager.fragments.any { it is TrackSelectionDialog && it.view?.rows()?.isNotEmpty() == true } }
        val dialog = activity.supportFragmentManager.fragments.first { it is TrackSelectionDialog }.view!!
        dialog.rows().first { it.text == "Off" }.performClick()
        dialog.findViewById<View>(R.id.track_selection_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(selector.parameters.getRendererDisabled(audio))

        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, activity.view().resizeMode)
        activity.binding.layoutOptions.btnAspectRatio.performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, activity.view().resizeMode)
        assertEquals(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING, activity.player().videoScalingMode)
    }

    @Test
    fun aStreamThePanelLacksShowsTheAppsError() {
        val activity = open(VodModel(stream_id = "999", name = "Missing"), PurpleSDK.getMovieUrl("999", "mp4"), PSStreamType.VOD)
        waitUntil("the error text") { activity.binding.textError.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.player_error), activity.binding.textError.text.toString())
    }

    @Test
    fun aFreeUserIsSentToThePurchaseScreenInsteadOfPictureInPicture() {
        val activity = open(movie, PurpleSDK.getMovieUrl("201", "mp4"), PSStreamType.VOD)
        activity.binding.layoutOptions.btnPip.performClick()
        assertFalse(activity.isInPictureInPictureMode)
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.contains("Purchase"))
    }
}
