package app.base

import androidx.lifecycle.ViewModel
import com.alletec.player.utils.AppConfig

/** Base of the app's view models: they read the session settings (AppConfig) through it. */
open class BaseViewModel : ViewModel() {
    /**
     * The subclass's simple name, for use as a log tag.
     */
    val TAG: String = javaClass.simpleName
    fun getAppSettings(): AppConfig = AppConfig.instance()
    /**
     * Returns the same instance as getAppSettings.
     */
    fun getPager(): AppConfig = AppConfig.instance()
}
