/*
 * Relays a segment that is still arriving from elsewhere to one requesting peer. Buffers already
 * received are queued on the peer while it is uploading, and later chunks follow through onData.
 * The upload is finished when the stream signals its end, the initial buffers already cover
 * syncInfo.packetCount, or the transfer aborts.
 */
package com.alravo.core.hls;

import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.p2p.PieceMessage;
import com.alravo.core.p2p.StreamListener;

import java.nio.ByteBuffer;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** Adapts one forwarded [sync] transfer into a [StreamListener] fed to the requesting peer. */
public final class PeerStreamListener implements StreamListener {
    public final DataChannelPeer peer;
    public final PieceMessage syncInfo;

    public PeerStreamListener(DataChannelPeer peer, PieceMessage syncInfo) {
        this.peer = peer;
        this.syncInfo = syncInfo;
    }

    @Override
    public final String getPeerId() {
        // Identifies the listener by the remote side of the connection, not the local peer id.
        return peer.remotePeerId;
    }

    @Override
    public final void onAbort(String reason, String segId) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // The abort is forwarded with the flag set to true, and the upload is then closed so the
        // peer leaves uploading mode.
        peer.abortPiece(reason, segId, true);
        peer.finishUpload();
    }

    @Override
    public final void onData(ByteBuffer data, boolean isConnected) {
        Intrinsics.checkNotNullParameter(data, "data");
        DataChannelPeer peer = this.peer;
        // Chunks arriving after the peer has stopped uploading are dropped rather than queued.
        if (peer.uploading) {
            peer.enqueueSend(data);
        }
        // A true isConnected finishes the upload after this chunk has been queued.
        if (isConnected) {
            peer.finishUpload();
        }
    }

    @Override
    public final void onInitialBufferArray(List list) {
        Intrinsics.checkNotNullParameter(list, "bufArr");
        if (!list.isEmpty() && this.peer.uploading) {
            DataChannelPeer peer = this.peer;
            peer.getClass();
            Intrinsics.checkNotNullParameter(list, "bufArray");
            int size = list.size();
            for (int i = 0; i < size; i++) {
                peer.enqueueSend((ByteBuffer) list.get(i));
            }
        }
        // The upload ends here only when the initial buffers number exactly packetCount. For
        // example, 3 of 5 packets logs "3/5" and waits for onData to deliver the rest, while an
        // empty list with packetCount 0 finishes at once.
        if (list.size() == this.syncInfo.packetCount) {
            this.peer.finishUpload();
            return;
        }
        Logger2.info("syn had " + list.size() + "/" + this.syncInfo.packetCount + " packets, wait for remain from upstream");
    }
}
