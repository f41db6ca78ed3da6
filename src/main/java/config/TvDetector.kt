package config

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration

/**
 * Tells a TV (leanback) device from a phone or tablet. StartupInitializer gives it the
 * application context; before that every answer is false.
 */
object TvDetector {
    /**
     * Stays false until init runs.
     */
    private var tv = false

    @JvmStatic
    fun init(context: Context) {
        val uiMode = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        // Either a television UI mode or the leanback feature counts as TV. If there is no
        // UiModeManager, the feature check decides alone.
        tv = uiMode?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    }

    /**
     * All three accessors return the same flag.
     */
    @JvmStatic fun isTv(): Boolean = tv
    @JvmStatic fun isTvBox(): Boolean = tv
    @JvmStatic fun isTvDevice(): Boolean = tv
}
