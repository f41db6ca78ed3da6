/*
 * Receives binary and text messages from the data channel library and forwards each one to its
 * peer channel's executor, wrapped in a dispatch task. Any message that arrives while the channel
 * is not marked opened is dropped.
 */
package com.alravo.core.p2p;

import com.cdnbye.libdc.DcMessageCallback;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DcMessageListener implements DcMessageCallback {
    public final PeerChannel peerChannel;

    public DcMessageListener(PeerChannel peerChannel) {

        this.peerChannel = peerChannel;
    }

    public void onBinary(@NotNull byte[] msg) {

        Intrinsics.checkNotNullParameter(msg, "msg");
        if (!peerChannel.opened) {
            return;
        }

        this.peerChannel.runOnExecutor(new PeerChannelBinaryDispatch(peerChannel, msg));
    }

    public void onText(@NotNull String msg) {

        Intrinsics.checkNotNullParameter(msg, "msg");
        if (peerChannel.opened) {
            this.peerChannel.runOnExecutor(new PeerChannelTextDispatch(peerChannel, msg));
        }
    }
}
