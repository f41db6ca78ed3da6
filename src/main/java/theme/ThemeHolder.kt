package theme

import animation.ActivityAnimator

/** Holds the one ActivityAnimator that activities and fragments share. */
object ThemeHolder {
    /**
     * Created once, when ThemeHolder is first used. current and get return this same instance.
     */
    private val animator = ActivityAnimator()

    @JvmStatic
    fun current(): ActivityAnimator = animator

    @JvmStatic
    fun get(): ActivityAnimator = animator
}
