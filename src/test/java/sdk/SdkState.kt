package sdk

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest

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
}
