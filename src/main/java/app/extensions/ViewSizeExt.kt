package app.extensions

import android.view.View

/** dp to pixels, as ViewUtils.dpToPx. */
fun dpToPx(dp: Int): Int = ViewUtils.dpToPx(dp)

/** Sets the view's minimum height in dp. */
fun View.setMinHeightDp(dp: Int) {
    minimumHeight = ViewUtils.dpToPx(dp)
}
