/*
 * Passes a peer's piece data to the synthesizer unless the synthesizer is destroyed. While bufArr
 * is empty, onPieceMsg runs first. The data reaches onPieceData only when sequenceNumber equals
 * streamId and level equals sequence; otherwise it is logged and dropped.
 */
package com.alravo.core.p2p

import java.nio.ByteBuffer
import com.alravo.core.logger.Logger2

internal class PeerPieceCallback(private val synthesizer: Synthesizer, private val peer: DataChannelPeer): (ByteBuffer, Int, PieceMessage) -> Unit {

    override fun invoke(data: ByteBuffer, dataSn: Int, pieceMsg: PieceMessage ) {
        if (!synthesizer.destroyed) {
            if (synthesizer.bufArr.isEmpty()) {
                synthesizer.onPieceMsg(peer, pieceMsg)
            }
            if (pieceMsg.sequenceNumber == synthesizer.streamId && pieceMsg.level == synthesizer.sequence) {
                synthesizer.onPieceData(peer, data, dataSn, pieceMsg)
            } else {
                Logger2.error("pieceDataCallback ${pieceMsg.level}-${pieceMsg.sequenceNumber} not match ${synthesizer.sequence}-${synthesizer.streamId} dataSn $dataSn")
            }
        }
    }
}
