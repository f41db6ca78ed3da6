package com.alravo.core.logger;

import com.alravo.core.utils.WsManager;

/** Sends the engine's log lines over the WebSocket the tracker opens when its channel answer asks for debug. */
public final class RemoteLogger {
    public final WsManager.WsClient wsManager;
    public volatile boolean closed;

    public RemoteLogger(WsManager.WsClient wsManager) {
        this.wsManager = wsManager;
    }

    public void send(String line) {
        // Once closed is set, lines are dropped instead of going to the socket.
        if (!closed) {
            wsManager.send(line);
        }
    }
}
