/*
 * Relays one piece's data to a single DataChannelPeer: first the already buffered packets, then
 * streamed chunks, ending the upload on a complete set, an end flag or an abort.
 */
package com.alravo.core.dash;

import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.p2p.PieceMessage;
import com.alravo.core.p2p.StreamListener;

import java.nio.ByteBuffer;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DashStreamListener implements StreamListener {
    public final DataChannelPeer peer;
    public final PieceMessage config;

    public DashStreamListener(DataChannelPeer peer, PieceMessage config) {
        this.peer = peer;
        this.config = config;
    }

    @Override
    public final String getPeerId() {
        return this.peer.remotePeerId;
    }

    @Override
    public final void onInitialBufferArray(List bufArr) {
        Intrinsics.checkNotNullParameter(bufArr, "bufArr");
        // Packets are queued only while the peer is uploading, but the completion check below runs
        // either way.
        if (!bufArr.isEmpty() && this.peer.uploading) {
            DataChannelPeer peer = this.peer;
            int size = bufArr.size();
            for (int i = 0; i < size; i++) {
                peer.enqueueSend((ByteBuffer) bufArr.get(i));
            }
        }
        // Completion needs every expected packet: with attachments 5 and 3 buffered, the upload
        // stays open and onData must deliver the rest with isEnd set.
        if (bufArr.size() == this.config.attachments) {
            this.peer.finishUpload();
        } else {
            Logger2.warn("syn had " + bufArr.size() + "/" + this.config.attachments + " packets, wait for remain from upstream");
        }
    }

    @Override
    public final void onData(ByteBuffer data, boolean isEnd) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (this.peer.uploading) {
            this.peer.enqueueSend(data);
        }
        // isEnd closes the upload even when the peer is no longer uploading.
        if (isEnd) {
            this.peer.finishUpload();
        }
    }

    @Override
    public final void onAbort(String reason, String input) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // The piece is aborted first, and the upload is finished after it.
        this.peer.abortPiece(reason, input, true);
        this.peer.finishUpload();
    }
}
