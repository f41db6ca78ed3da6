package com.alravo.core.signaling;

import com.alravo.core.logger.Logger2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;

/**
 * Signaling over two servers: the main connection and a backup. Both are connected; a message goes
 * out on the one its peer's signals came from ("backup" or the main one), or on any that is open.
 */
public final class SignalManager implements Signaling {
    public final SignalConnection main;
    public final SignalConnection backup;
    /** The connection connect() opens first. */
    public SignalConnection connection;
    public volatile boolean stopped;
    public volatile boolean connecting;
    public volatile boolean opened;
    public SignalListener listener;

    /**
     * Both connections report to the same DelegatingSignalListener, which is built on this
     * manager.
     */
    public SignalManager(String mainAddr, String backupAddr) {
        main = new SignalConnection(mainAddr, "main");
        backup = new SignalConnection(backupAddr, "backup");
        connection = main;
        DelegatingSignalListener delegate = new DelegatingSignalListener(this);
        main.setListener(delegate);
        backup.setListener(delegate);
    }

    /**
     * Only "backup" selects the backup, and only while it is open. Otherwise main is used if it is
     * open or if neither is open. The backup is used only when main is down and the backup is up.
     * For example, to=null with main closed and backup open gives the backup.
     */
    private SignalConnection pick(String to) {
        if ("backup".equals(to) && backup.isOpen()) {
            return backup;
        }
        return main.isOpen() || !backup.isOpen() ? main : backup;
    }

    @Override
    public String getName() {
        return "manager";
    }

    @Override
    public void setListener(SignalListener listener) {
        this.listener = listener;
    }

    @Override
    public void connect() {
        // Clearing stopped lets a closed manager connect again. SignalManagerConnect runs before
        // the backup's connect.
        stopped = false;
        connecting = true;
        new SignalManagerConnect(this).invoke();
        backup.connect();
    }

    @Override
    public void reconnect(String reason) {
        Logger2.i("signal manager reconnect " + reason);
        main.reconnect(reason);
        backup.reconnect(reason);
    }

    @Override
    public void close() {
        stopped = true;
        main.close();
        backup.close();
    }

    /**
     * Open if either connection is open. Closed only when both are.
     */
    @Override
    public boolean isOpen() {
        return main.isOpen() || backup.isOpen();
    }

    @Override
    public boolean isClosed() {
        return main.isClosed() && backup.isClosed();
    }

    @Override
    public boolean isBackupConnected() {
        return backup.isOpen();
    }

    @Override
    public void forcePolling(String reason) {
        pick(reason).forcePolling(reason);
    }

    @Override
    public void destroy() {
        // Unlike close, destroy also drops the listener and destroys both connections.
        stopped = true;
        listener = null;
        main.destroy();
        backup.destroy();
    }

    @Override
    public void sendReject(String remotePeerId, String reason, boolean fatal, String to) {
        pick(to).sendReject(remotePeerId, reason, fatal, to);
    }

    @Override
    public void sendSignal(String remotePeerId, JsonObject data, String to) {
        pick(to).sendSignal(remotePeerId, data, to);
    }

    @Override
    public void sendSignalBatch(String remotePeerId, JsonArray data, String to) {
        pick(to).sendSignalBatch(remotePeerId, data, to);
    }

    /**
     * True only when both connections were closed on purpose.
     */
    @Override
    public boolean getNormalClosed() {
        return main.getNormalClosed() && backup.getNormalClosed();
    }

    @Override
    public void send(LinkedHashMap<String, Object> msg) {
        // There is no peer to follow here, so this goes to main unless only the backup is open.
        pick(null).send(msg);
    }
}
