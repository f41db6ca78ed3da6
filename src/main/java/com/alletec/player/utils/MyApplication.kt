/*
 * Application entry point that stores itself in the companion for code with no Context, starts the
 * ad, preference, Koin and PurpleSDK layers in a fixed order in onCreate, and gives WorkManager
 * its configuration. The companion also holds a shared coroutine scope and initAlraVo, a one-shot
 * P2P engine setup that reads PurpleSDK's config and so does nothing useful before
 * PurpleSDK.initialize has run. Every accessor ending in !! throws if used before onCreate.
 */
package com.alletec.player.utils

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.work.Configuration
import app.di.ViewModelModuleKt.viewModelModule
import app.player.MassiveManager
import app.player.PreferenceStore
import com.evlador.ads.vsdk.BluePlayer
import com.google.android.gms.ads.MobileAds
import com.alravo.core.p2p.EngineExceptionListener
import com.alravo.core.p2p.P2pConfig
import com.alravo.core.tracking.TrackerZone
import com.alravo.core.utils.EngineException
import com.alravo.sdk.AlraVo
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.purpleSdkKoinModule
import com.dorvobex.purplesdk.sdknums.PSLoadPreference
import prefs.PrefKeys
import startup.StartupInitializer
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

@Keep
class MyApplication : Application(), Configuration.Provider {
    companion object {
        private const val TAG: String = "MyApplication"
        /**
         * Set in onCreate and never cleared; before that, getInstance returns null.
         */
        private var instance: MyApplication? = null
        private var instanceUrl: String? = null
        /**
         * Set only after the engine starts, so initAlraVo configures the engine at most once per
         * process.
         */
        var isCdnByeInit = false
        // Single application CoroutineScope
        val applicationScope: CoroutineScope by lazy {
            // SupervisorJob stops one failing child from cancelling its siblings, and
            // Main.immediate runs launched code at once when it is already on the main thread.
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        }

        // Endpoint URL exposed under a fixed JVM name
        @Keep
        @JvmName("fjaoiigjeusirgn")
        @JvmStatic
        fun fjaoiigjeusirgn(): String = "https://api.example/player/rb/v1.json"

        @JvmStatic
        val appContexts: Context
            get() = getNonNullInstance()

        val instanceOrNull: Context?
            get() = getInstance()

        fun getNonNullInstance(): Context {
            return getInstance()!!
        }

        @Synchronized
        fun getInstance(): MyApplication? {
            return MyApplication.instance
        }

        @Synchronized
        fun getInstanceUrl(): String? {
            return instanceUrl
        }

        fun getInstanceUrlOrThrow(): String {
            return getInstanceUrl()!!
        }

        /**
         * Prefers the application context, falling back to the instance itself.
         */
        val appContextSafe: Context
            get() = getInstance()!!.applicationContext ?: getInstance()!!


        /**
         * Only logs each engine error category at debug level; no recovery is attempted.
         */
        class EngineErrorLogger : EngineExceptionListener {
            override fun onSignalException(e: EngineException) {
                Log.d(TAG, "onSignalException " + e.message)
            }

            override fun onTrackerException(e: EngineException) {
                Log.d(TAG, "onTrackerException " + e.message)
            }

            override fun onSchedulerException(e: EngineException) {
                Log.d(TAG, "onSchedulerException " + e.message)
            }

            override fun onOtherException(e: EngineException) {
                Log.d(TAG, "onOtherException " + e.message)
            }
        }


        fun initAlraVo() {
            if (!isCdnByeInit) {
                // P2P starts only when the config flag is the string "true" and the signal URL is
                // non-empty; a null config fails the first test.
                if (PurpleSDK.getConfig()?.isp2penabled == "true"
                    && PurpleSDK.getConfig()?.p2p_signal != null
                    && PurpleSDK.getConfig()?.p2p_signal != ""
                ) {
                    PurpleSDK.getConfig()?.p2p_signal?.let { streamUrl ->
                        val httpHeadersForHls = HashMap<String, String>().apply {
                            put("referer", "Android")
                            put("User-Agent", "PlayerApp")
                        }
                        val p2pConfig = P2pConfig.Builder()
                            .p2pEnabled(true)
                            .insertTimeOffsetTag(0.0)
                            .trackerZone(TrackerZone.Europe)
                            .isSetTopBox(true)
                            .logEnabled(false)
                            .httpHeadersForHls(httpHeadersForHls)
                            .build()
                        AlraVo.init(appContextSafe, streamUrl, p2pConfig)
                        AlraVo.getInstance()?.registerExceptionListener(EngineErrorLogger())
                        // If AlraVo.init throws, this line is skipped and the flag stays false, so
                        // a later call tries again.
                        isCdnByeInit = true
                        Log.d(
                            TAG,
                            "Initcdnbyte: called :is connected : ${AlraVo.getInstance()?.isConnected}"
                        )
                    }
                }
            }
        }

    }


    /**
     * WorkManager reads this through Configuration.Provider; it only sets the minimum log level to
     * INFO.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()

    override fun onCreate() {
        super.onCreate()

        // Stored first, so that initializers below that reach getInstance or appContexts find a
        // value.
        instance = this@MyApplication

        instanceUrl = "https://api.example/player/v1/main.json"
        BluePlayer(this, "YOUR_APP_ID", AppConfig2.PLATFORM_STORE_CODE)
        StartupInitializer.initialize(this)
        // Must run before the language and consent reads below, which go through PreferenceStore.
        PreferenceStore.init(applicationContext)

        MobileAds.initialize(this) {}

        // Koin has to be running before anything resolves the PurpleSDK or view-model modules.
        startKoin {
            androidContext(this@MyApplication)
            modules(purpleSdkKoinModule, viewModelModule)
        }

        val config = AppFlags()
        val langCode = PreferenceStore.getString(
            key = PrefKeys.KEY_CURRENT_LANGUAGE_CODE,
            defaultValue = "en"
        )
        // A stored code that matches no AppLanguage entry gives null, and the English entry's code
        // is passed instead.
        val language = AppConfig2.AppLanguage.entries.firstOrNull {
            it.languageCode == langCode
        }

        // User consent defaults to true when it was never stored.
        PurpleSDK.initialize(
            this,
            !config.isLoggingDisabled(),
            language?.languageCode ?: AppConfig2.AppLanguage.LANGUAGE_ENGLISH.languageCode,
            PreferenceStore.getBoolean(PrefKeys.KEY_USER_CONSENT, true),
            false,
            "",
            "",
            false,
            PSLoadPreference.PREFER_PERFORMANCE,
            false,
            false
        )

        MassiveManager.init(this)
    }
}
