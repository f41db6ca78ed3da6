package com.alravo.core.tracking;

import android.os.Handler;

import com.google.gson.JsonObject;
import com.alravo.core.dash.ThrowableFormatter;
import com.alravo.core.dash.ThrowableUtils;
import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.signaling.SignalListener;
import com.alravo.core.utils.JsonUtils;
import com.alravo.core.utils.decompact.CompactSdpCodec;

public final class SignalCallbackListener implements SignalListener {
    public final Tracker tracker;

    public SignalCallbackListener(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onMessage(JsonObject message, String extra) {
        String action = JsonUtils.asString(message, "action");
        String asString = JsonUtils.asString(message, "from_peer_id");
        if (asString == null && (asString = JsonUtils.asString(message, "from")) == null) {
            return;
        }
        if ("signal".equals(action)) {
            JsonObject jsonObject;
            try {
                jsonObject = message.getAsJsonObject("data");
            } catch (Exception e) {
                // The data may arrive as a compacted string instead of a JSON object
                String raw = JsonUtils.asString(message, "data");
                try {
                    jsonObject = CompactSdpCodec.decompact(raw);
                } catch (Exception ex) {
                    Logger2.e(ThrowableFormatter.format(ThrowableUtils.stackTraceWriter(ex, "<this>"), ex));
                    Logger2.e("raw: " + raw);
                    jsonObject = null;
                }
            }
            this.tracker.handleSignal(asString, jsonObject, null, extra);
            return;
        }
        if ("reject".equals(action)) {
            this.tracker.handleSignalRejected(asString, JsonUtils.asString(message, "reason"), JsonUtils.asBoolean(message, "fatal"));
        }
    }

    @Override
    public void onOpen() {
        this.tracker.serverConnected = true;
        Handler handler = Tracker.mainHandler;
        final Tracker tracker = this.tracker;
        handler.post(() -> notifyServerConnected(tracker));
        Tracker.announce(this.tracker);
    }

    public static final void notifyServerConnected(Tracker tracker) {
        P2pStatisticsListener p2pStatisticsListener = tracker.statsListener;
        if (p2pStatisticsListener == null) {
            return;
        }
        p2pStatisticsListener.onServerConnected(true);
    }

    @Override
    public void onClose() {
        Handler handler = Tracker.mainHandler;
        final Tracker tracker = this.tracker;
        handler.post(() -> notifyServerDisconnected(tracker));
    }

    public static final void notifyServerDisconnected(Tracker tracker) {
        P2pStatisticsListener p2pStatisticsListener = tracker.statsListener;
        if (p2pStatisticsListener == null) {
            return;
        }
        p2pStatisticsListener.onServerConnected(false);
    }
}
