package com.alletec.player.dialogs

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.example.purpleiptv.R
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Track selection on a playing stream: the player's track dialog turns the audio track off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackSelectionDialogTest {

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    // One second of silence as 16-bit mono PCM at 8 kHz.
    private fun wav(): ByteArray {
        val data = 16000
        return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVEfmt ".toByteArray()); putInt(16)
            putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(data)
        }.array()
    }

    private fun View.rows(): List<CheckedTextView> = when (this) {
        is CheckedTextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).rows() }
        else -> emptyList()
    }

    @Test
    fun turningTheAudioTrackOffDisablesItsRenderer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val file = File.createTempFile("tone", ".wav").apply { writeBytes(wav()); deleteOnExit() }
        val selector = DefaultTrackSelector(activity)
        val player = ExoPlayer.Builder(activity).setTrackSelector(selector).build()
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
        player.prepare()
        waitUntil("the stream's tracks") { TrackSelectionDialog.hasSupportedTracks(selector) }
        val info = selector.currentMappedTrackInfo!!
        val audio = (0 until info.rendererCount).first { info.getRendererType(it) == C.TRACK_TYPE_AUDIO && info.getTrackGroups(it).length > 0 }
        assertFalse(selector.parameters.getRendererDisabled(audio))

        var dismissed = false
        val dialog = TrackSelectionDialog.createForSelector(selector) { dismissed = true }
        dialog.show(activity.supportFragmentManager, null)
        waitUntil("the track rows") { dialog.view?.rows()?.isNotEmpty() == true }
        dialog.view!!.rows().first { it.text == "Off" }.performClick()
        dialog.view!!.findViewById<View>(R.id.track_selection_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(selector.parameters.getRendererDisabled(audio))
        assertTrue(dismissed)
        player.release()
    }
}
