package startup

import android.content.Context
import com.dorvobex.purplesdk.sdkcore.purpleSdkKoinModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * What PurpleSDK.initialize starts last: the SDK's requests resolve their database, session and
 * repositories through Koin (purpleSdkKoinModule). An app that started Koin itself with that module
 * (MyApplication does, before initialize) keeps its own; otherwise the SDK starts Koin here.
 */
object SdkStarter {
    fun start(context: Context?) {
        // Any Koin already started, by the app or by an earlier call, is kept. Calling startKoin a
        // second time would throw.
        if (GlobalContext.getOrNull() != null) return
        // A null context fails only when Koin is not yet running.
        val appContext = requireNotNull(context) { "Make sure to initialize PurpleSDK in Application class" }.applicationContext
        startKoin {
            // The application context avoids holding on to an activity.
            androidContext(appContext)
            modules(purpleSdkKoinModule)
        }
    }
}
