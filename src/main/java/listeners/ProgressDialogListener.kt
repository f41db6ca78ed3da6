package listeners

import android.app.Dialog
import android.widget.ProgressBar
import android.widget.TextView

/** The download progress dialog's events (DialogFactory.showProgressDialog). */
interface ProgressDialogListener {
    /**
     * Hands over the shown dialog's bar and text, so the caller can update the progress.
     */
    fun onDialogShown(dialog: Dialog, progressBar: ProgressBar, progressText: TextView)
    fun onCancel(dialog: Dialog)
}
