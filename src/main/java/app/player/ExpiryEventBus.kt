package app.player

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Tells the open screens that the playlist has expired (PlaylistExpiryManager / PlaylistExpiryWorker emit, BaseActivity collects). */
object ExpiryEventBus {
    private val flow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    @JvmStatic
    fun getFlow(): SharedFlow<Unit> = flow

    @JvmStatic
    fun notifyExpired() {
        flow.tryEmit(Unit)
    }
}
