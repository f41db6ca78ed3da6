/*
 * Retries the tracker's announce when run, doing nothing once the tracker is closed.
 */
package com.alravo.core.tracking

internal class RetryAnnounceTask(private val tracker: Tracker) : () -> Unit {
    override fun invoke() {
        if (tracker.isClosed) return
        tracker.announce()
    }
}
