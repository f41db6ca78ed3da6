package app.base

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

/**
 * The phone layout's base content that BaseActivity sets before a screen adds its own view
 * (addContentViewWithLogo): an empty full-screen frame.
 */
class BillingManager(private val activity: Activity) {
    /**
     * Each call creates a new, empty frame on the activity.
     */
    fun create(): View = FrameLayout(activity)
}
