/*
 * Reports subtitle download success by passing the destination Uri's last path segment, which may
 * be null.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import android.net.Uri

internal fun notifySubtitleDownloadSuccess(
    resultSuccess: (String?) -> Unit,
    destinationUri: Uri
) {
    resultSuccess.invoke(destinationUri.lastPathSegment)
}
