package sdk

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest
import android.os.Looper
import org.robolectric.Shadows.shadowOf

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
        val end = System.currentTimeMillis() + 20_000
        while (result === Unit && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return result
    }
}
