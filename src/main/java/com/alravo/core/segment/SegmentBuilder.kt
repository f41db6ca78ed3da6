package com.alravo.core.segment

import com.alravo.core.p2p.Destroyer
import com.alravo.core.p2p.PieceMessage
import com.alravo.core.p2p.StreamListener
import com.alravo.core.p2p.StreamListenerAdder
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A segment whose HTTP body is still streaming in: gathers its chunks and passes each one on to
 * the peers that asked for the segment meanwhile.
 */
class SegmentBuilder(val sn: Long, val level: Int, val segId: String, val size: Int) : StreamListenerAdder, Destroyer {
    @JvmField
    val chunks = CopyOnWriteArrayList<ByteBuffer>()

    @JvmField
    val listeners = CopyOnWriteArrayList<StreamListener>()

    @JvmField
    @Volatile
    var finished = false

    @JvmField
    val pieceMsg = PieceMessage(sn, segId, level, size, 0, false, null)

    fun append(buffer: ByteBuffer) {
        chunks.add(buffer)
        // Each listener gets a duplicate: the same bytes with its own position and limit, so one
        // reader cannot move another's.
        listeners.forEach { it.onData(buffer.duplicate(), finished) }
    }

    @Synchronized
    override fun addStreamListener(prepend: Boolean, listener: StreamListener) {
        // A late listener first catches up on every chunk so far, as duplicates, then gets new
        // ones through append.
        listener.onInitialBufferArray(chunks.map { it.duplicate() })
        // prepend puts the listener first in delivery order.
        if (prepend) listeners.add(0, listener) else listeners.add(listener)
    }

    /** The peers still being fed from this segment's HTTP stream. */
    override fun activePeers(): Int = listeners.size

    /** Ends the feeding: every listener is told the segment was aborted. */
    override fun destroy() {
        listeners.forEach { it.onAbort("aborted by builder", segId) }
        // Cleared after the abort, so no listener gets data afterwards.
        listeners.clear()
    }

    override fun removeStreamListener(peerId: String) {
        listeners.removeAll { it.peerId == peerId }
    }
}
