package com.dorvobex.player.playercontrol

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Turns touches on [view] into [IVideoTouchCallback] calls: a single tap, or a vertical slide
 * on the left half (brightness) or right half (volume) of the view.
 */
@SuppressLint("ClickableViewAccessibility")
class TouchController(private val callback: IVideoTouchCallback, view: View) {

    private val detector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event keeps the gesture's later events coming to the detector.
        override fun onDown(e: MotionEvent): Boolean = true

        // Fires only once a double tap is ruled out.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            callback.onSingleTap()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Only mostly vertical moves count; the distance is a fraction of the view's height.
            if (e1 == null || view.height == 0 || Math.abs(distanceY) <= Math.abs(distanceX)) return false
            // distanceY is only the last move, so one slide sends many small steps. Moving 20 px
            // up on a 1000 px view gives 0.02.
            val fraction = distanceY / view.height
            // The side is fixed by where the slide began, so crossing the middle does not switch
            // it.
            if (e1.x < view.width / 2f) callback.onBrightnessSlide(fraction) else callback.onVolumeSlide(fraction)
            return true
        }
    })

    init {
        view.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }
}
