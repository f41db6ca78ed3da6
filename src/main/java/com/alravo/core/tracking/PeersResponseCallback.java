package com.alravo.core.tracking;

import com.google.gson.JsonObject;
import com.alravo.core.dash.ThrowableFormatter;
import com.alravo.core.dash.ThrowableUtils;
import com.alravo.core.logger.Logger2;
import com.alravo.core.utils.JsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class PeersResponseCallback implements Callback {
    public final Tracker tracker;

    public PeersResponseCallback(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (this.tracker.stopped) {
            return;
        }
        PeerCounters counters = this.tracker.streamer.peerCounters;
        counters.totalPeers = 0;
        counters.activePeers = 0;
        counters.idlePeers = 0;
        if (response.code() == 200) {
            try {
                ResponseBody body = response.body();
                String string = body.string();
                JsonObject jsonObject = (JsonObject) JsonUtil.fromJson(string, JsonObject.class);
                if (jsonObject == null) {
                    return;
                }
                Tracker.parsePeers(this.tracker, jsonObject);
            } catch (Exception e) {
                Logger2.e(ThrowableFormatter.format(ThrowableUtils.stackTraceWriter(e, "<this>"), e));
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (call.isCanceled()) {
            return;
        }
        Logger2.e("doPeersReq fail", e.getMessage());
        this.tracker.peerFailures++;
        PeerCounters counters = this.tracker.streamer.peerCounters;
        counters.totalPeers = 0;
        counters.activePeers = 0;
        counters.idlePeers = 0;
    }
}
