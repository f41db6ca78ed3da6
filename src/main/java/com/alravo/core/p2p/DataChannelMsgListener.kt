package com.alravo.core.p2p

import com.alravo.core.segment.SegmentBase

/** A scheduler's handlers for the segment messages a peer's data channel carries. */
interface DataChannelMsgListener {
    /**
     * reverse and complete say which copy the peer holds. This is the state deliverPiece chooses a
     * direction from.
     */
    fun onDataChannelHave(peer: DataChannelPeer, sn: Long, segId: String, level: Int, size: Int, reverse: Boolean, complete: Boolean)
    fun onDataChannelLost(peer: DataChannelPeer, sn: Long, segId: String?, level: Int)
    fun onDataChannelPiece(peer: DataChannelPeer, piece: PieceMessage)
    fun onDataChannelPieceCancel(peer: DataChannelPeer, segId: String?, sn: Long, level: Int)
    fun onDataChannelPieceNotFound(peer: DataChannelPeer, segId: String?, sn: Long, level: Int)
    /**
     * reverse asks for the segment in the reverse direction, as deliverPiece requests from its
     * reverse peer.
     */
    fun onDataChannelRequest(peer: DataChannelPeer, segId: String?, sn: Long, level: Int, urgent: Boolean, reverse: Boolean)
    fun onDataChannelDownloadError(peer: DataChannelPeer, segId: String?, sn: Long, level: Int)
}
