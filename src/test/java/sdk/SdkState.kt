package sdk

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.alletec.player.utils.AppConfig
import org.junit.Assert.assertEquals
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import java.nio.file.Path

object SdkState {
    /** Starts a request and runs the main looper (the SDK answers on it) until its callback answers or 20 s pass; the answer. */
    @JvmStatic
    fun answer(start: ((Any?) -> Unit) -> Unit): Any? {
        var result: Any? = Unit
        start { result = it }
        settings.Screens.waitFor { result !== Unit }
        return result
    }

    /** Adds the panel stand-in's account on [port] as a playlist (picked) and downloads its live channels, guide, movies and series. */
    @JvmStatic
    fun downloadPlaylist(port: Int) {
        assertEquals(2, answer { a -> PurpleSDK.xstreamLogin("http://127.0.0.1:$port").setUsername("demo").setPassword("demo123")
            .setPlaylistName("Demo").onResponse(a).onError(a).execute() })   // 2: a panel login saved
        AppConfig.instance().loadSettings()
        for (fetch in listOf({ PurpleSDK.fetchLiveTv() }, { PurpleSDK.fetchEpg() }, { PurpleSDK.fetchVod() }, { PurpleSDK.fetchSeries() }))
            assertEquals(3, answer { a -> fetch().onResponse(a).onError(a).execute() })
    }

    /** A copy of the stand-in data [folder] (stubs/...), for a test that changes it. */
    @JvmStatic
    fun copyOf(folder: String): Path = Files.createTempDirectory("stand-in").also { dir ->
        File(folder).listFiles()!!.forEach { it.copyTo(dir.resolve(it.name).toFile()) }
    }

    /** A copy of the panel stand-in's data whose streams (media.ts) carry [seconds] of 8 kHz mono silence as WAV: 16-bit
     * PCM, or mu-law (no decoder here, so the player runs on the device clock that a test moves). */
    @JvmStatic
    fun panelDataWithSilence(seconds: Int, muLaw: Boolean = false): Path = copyOf("stubs/panel-data").also { dir ->
        val width = if (muLaw) 1 else 2
        val size = seconds * 8000 * width
        dir.resolve("media.ts").toFile().writeBytes(ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + size); put("WAVEfmt ".toByteArray()); putInt(16)
            putShort(if (muLaw) 7 else 1); putShort(1); putInt(8000); putInt(8000 * width); putShort(width.toShort()); putShort((8 * width).toShort())
            put("data".toByteArray()); putInt(size)
        }.array())
    }
}
