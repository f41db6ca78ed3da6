package com.alravo.core.signaling;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;

/** A signaling channel to the signal server: one connection, or a main one with a backup. */
public interface Signaling {
    String getName();

    void setListener(SignalListener listener);

    void connect();

    void reconnect(String reason);

    void close();

    boolean isOpen();

    boolean isClosed();

    boolean isBackupConnected();

    void forcePolling(String reason);

    void destroy();

    /**
     * to names the server a peer's signals came from. SignalManager uses the backup only for
     * "backup".
     */
    void sendReject(String remotePeerId, String reason, boolean fatal, String to);

    void sendSignal(String remotePeerId, JsonObject data, String to);

    void sendSignalBatch(String remotePeerId, JsonArray data, String to);

    void send(LinkedHashMap<String, Object> msg);

    /** Whether the connection was closed on purpose (not dropped). */
    boolean getNormalClosed();
}
