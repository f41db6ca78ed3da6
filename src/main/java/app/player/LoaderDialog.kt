package app.player

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The screens' "please wait" dialog: a spinner and a message (BaseActivity.loader, BaseFragment.loader). */
class LoaderDialog(private val activity: Activity) {
    private val text = TextView(activity)
    private val dialog = Dialog(activity).apply {
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(ProgressBar(activity))
            addView(text)
        })
    }

    @JvmOverloads
    fun show(message: String, cancelable: Boolean = true) {
        text.text = message
        dialog.setCancelable(cancelable)
        if (!activity.isFinishing && !dialog.isShowing) dialog.show()
    }

    fun setText(message: String) {
        text.text = message
    }

    fun updateText(message: String) = setText(message)

    fun setVisible(visible: Boolean) {
        if (visible) show(text.text.toString()) else hide()
    }

    fun hide() {
        if (dialog.isShowing) dialog.dismiss()
    }

    fun dismiss() = hide()
}
