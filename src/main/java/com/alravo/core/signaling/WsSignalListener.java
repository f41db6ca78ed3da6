/*
 * Reports websocket closes for a SignalConnection, either closing the whole connection or telling
 * its listener about the drop.
 */
package com.alravo.core.signaling;

import com.alravo.core.logger.Logger2;
import com.alravo.core.utils.WsManager.WsListener;

import kotlin.jvm.internal.Intrinsics;

public final class WsSignalListener extends WsListener {
    public final SignalConnection owner;

    public WsSignalListener(SignalConnection owner) {
        this.owner = owner;
    }

    @Override
    public final void onClosed(int code, String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Logger2.i(this.owner.name + " signal ws connection closed, code:" + code + ", reason:" + reason);
        // close codes 4000-4999 close the signaling instead of reporting a drop
        if (code < 5000 && code >= 4000) {
            this.owner.close();
        } else {
            SignalListener signalListener = this.owner.listener;
            if (signalListener != null) {
                signalListener.onClose();
            }
        }
    }
}
