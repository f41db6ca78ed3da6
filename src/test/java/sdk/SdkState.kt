package sdk

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest
import com.alletec.player.utils.AppConfig
import org.junit.Assert.assertEquals

/**
 * PurpleSDK keeps one fetch builder for the process; its request holds the Koin objects (session,
 * database) of the app that first used it. Robolectric starts the app again for each test in one
 * JVM, so tests that fetch put a new one in its place, built on the current app's objects.
 */
object SdkState {
    @JvmStatic
    fun newFetchBuilder() {
        val field = PurpleSDK::class.java.getDeclaredField("fetchDataBuilderDelegate").apply { isAccessible = true }
        val lazy = field.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(lazy, PSFetchDataRequest().FetchRequestBuilder())
    }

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
        newFetchBuilder()   // a fetch builder on this test's app
        assertEquals(2, answer { a -> PurpleSDK.xstreamLogin("http://127.0.0.1:$port").setUsername("demo").setPassword("demo123")
            .setPlaylistName("Demo").onResponse(a).onError(a).execute() })   // 2: a panel login saved
        AppConfig.instance().loadSettings()
        for (fetch in listOf({ PurpleSDK.fetchLiveTv() }, { PurpleSDK.fetchEpg() }, { PurpleSDK.fetchVod() }, { PurpleSDK.fetchSeries() }))
            assertEquals(3, answer { a -> fetch().onResponse(a).onError(a).execute() })
    }
}
