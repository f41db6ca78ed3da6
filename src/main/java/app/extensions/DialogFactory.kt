package app.extensions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import extensions.DownloadDialogCallback
import listeners.ProgressDialogListener

/**
 * The app-update download dialogs: a horizontal progress bar and its percentage text. The caller
 * gets the dialog and both views back through its listener and updates them itself.
 */
object DialogFactory {
    interface ProgressListener {
        fun onProgressViewsCreated(dialog: Dialog, progressBar: ProgressBar, progressText: TextView)
    }

    private fun build(context: Context, cancelable: Boolean, onViews: (Dialog, ProgressBar, TextView) -> Unit): Dialog {
        val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        val progressText = TextView(context).apply { text = "0 %" }
        val dialog = Dialog(context)
        dialog.setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(progressBar)
            addView(progressText)
        })
        dialog.setCancelable(cancelable)
        onViews(dialog, progressBar, progressText)
        dialog.show()
        return dialog
    }

    @JvmStatic
    fun createProgressDialog(activity: Activity, listener: ProgressListener, cancelable: Boolean): Dialog =
        build(activity, cancelable) { d, bar, text -> listener.onProgressViewsCreated(d, bar, text) }

    @JvmStatic
    fun showDownloadDialog(context: Context, callback: DownloadDialogCallback, cancelable: Boolean): Dialog =
        build(context, cancelable) { d, bar, text -> callback.onViewsCreated(d, bar, text) }

    @JvmStatic
    fun showProgressDialog(activity: Activity, listener: ProgressDialogListener): Dialog =
        build(activity, true) { d, bar, text ->
            d.setOnCancelListener { listener.onCancel(d) }
            listener.onDialogShown(d, bar, text)
        }
}
