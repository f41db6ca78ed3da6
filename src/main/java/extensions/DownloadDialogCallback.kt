package extensions

import android.app.Dialog
import android.widget.ProgressBar
import android.widget.TextView

/** Gets the app-update download dialog and its progress views (DialogFactory.showDownloadDialog). */
interface DownloadDialogCallback {
    /**
     * Hands over the dialog and its progress views so the caller can update progress and dismiss
     * it.
     */
    fun onViewsCreated(dialog: Dialog, progressBar: ProgressBar, progressText: TextView)
}
