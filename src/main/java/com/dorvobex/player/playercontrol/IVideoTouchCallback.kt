package com.dorvobex.player.playercontrol

/**
 * Gestures on the video surface, as TouchController reports them: a tap, and a vertical slide on
 * the left half (brightness) or the right half (volume), as a fraction of the view's height
 * (positive upwards).
 */
interface IVideoTouchCallback {
    fun onSingleTap()
    /**
     * fraction is the step since the previous call, not the total slide.
     */
    fun onBrightnessSlide(fraction: Float)
    fun onVolumeSlide(fraction: Float)
}
