package com.alravo.core.signaling;

public abstract class SignalingReconnector {
    public static void reconnectSignaling(Signaling self) {
        self.reconnect(null);
    }
}
