package app.playlist

import kotlinx.coroutines.CoroutineScope

// The main-thread steps of the playlist jobs that report a fixed result to their callback (run
// through the SDK's launchOnMain).

/** A code login's config was read: code 1, the login handlers' success. */
class NotifySuccess(private val callback: (Any?) -> Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) { callback(1) }
}

/** The device has no playlist: a count of 0. */
class NotifyEmptyPlaylist(private val callback: (Any?) -> Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * 0 here means no playlist, not a failed request.
     */
    override suspend fun invoke(p1: CoroutineScope) { callback(0) }
}

/** The activation's playlists were stored: 1 when there are any, else 8 (no playlist). */
class LoadChannelsOnMain(private val connections: List<*>, private val onResult: (Any?) -> Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * Only emptiness is checked: one stored playlist or many both give 1.
     */
    override suspend fun invoke(p1: CoroutineScope) { onResult(if (connections.isNotEmpty()) 1 else 8) }
}

/** The QR registration answer lacks its link or code: 0, as for the other failures. */
class QrCodeErrorAction(private val callback: (Any?) -> Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) { callback(0) }
}

/** No answer text, an unreadable answer, or a parse failure: status 0. */
class JsonEmptyAction(private val callback: (Any?) -> Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) { callback(0) }
}

/**
 * A failed request also reports 0, so the callback cannot tell it from an empty answer.
 */
class JsonFailureAction(private val callback: (Any?) -> Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) { callback(0) }
}

/**
 * A failed catch-up fetch gives 0, the failure code the other notifiers use.
 */
class CatchupFailureAction(private val callback: (Any?) -> Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) { callback(0) }
}

/** A series list refresh is done. */
class RefreshDoneAction(private val callback: () -> Unit) : suspend (CoroutineScope) -> Unit {
    /**
     * No result is passed: the callback only learns that the refresh finished.
     */
    override suspend fun invoke(p1: CoroutineScope) { callback() }
}
