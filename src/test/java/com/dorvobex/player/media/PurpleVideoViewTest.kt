package com.dorvobex.player.media

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import constants.DecoderType
import java.io.File
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The player engine's own video view plays through media3 and reports in the engine's terms. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurpleVideoViewTest {
    private val calls = mutableMapOf<String, Any?>()

    // Records each listener call by name, with its first argument.
    private val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PurpleVideoView.PurpleListener::class.java)) { _, m, args ->
        calls[m.name] = args?.firstOrNull()
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as PurpleVideoView.PurpleListener

    private fun play(url: String) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = PurpleVideoView(activity)
        view.setPlayerListener(listener)
        view.setVideoPath(url, "streamapp", DecoderType.HARDWARE_DECODER.nm)
    }

    private fun waitFor(name: String) {
        val end = System.currentTimeMillis() + 15_000
        while (name !in calls) {
            check(System.currentTimeMillis() < end) { "no $name in $calls" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aStreamIsPreparedWithItsLength() {
        val data = 16000 // one second of 16-bit mono PCM at 8 kHz
        val wav = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVEfmt ".toByteArray()); putInt(16)
            putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(data)
        }.array()
        val file = File.createTempFile("tone", ".wav").apply { writeBytes(wav); deleteOnExit() }
        play(file.toURI().toString())
        waitFor("onPrepared")
        assertEquals(1000L, calls["TotalTime"])
    }
}
