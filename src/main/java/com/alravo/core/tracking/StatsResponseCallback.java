package com.alravo.core.tracking;

import com.google.gson.JsonObject;
import com.alravo.core.dash.ThrowableFormatter;
import com.alravo.core.dash.ThrowableUtils;
import com.alravo.core.logger.Logger2;
import com.alravo.core.utils.JsonUtil;
import com.alravo.core.utils.JsonUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class StatsResponseCallback implements Callback {
    public final Tracker tracker;
    public final int reportedHttpDownload;
    public final int reportedHttpUpload;
    public final int reportedP2pDownload;
    public final int reportedP2pUpload;
    public final int reportedFails;
    public final int reportedRebuffers;

    public StatsResponseCallback(Tracker tracker, int reportedHttpDownload, int reportedHttpUpload,
                                 int reportedP2pDownload, int reportedP2pUpload, int reportedFails,
                                 int reportedRebuffers) {
        this.tracker = tracker;
        this.reportedHttpDownload = reportedHttpDownload;
        this.reportedHttpUpload = reportedHttpUpload;
        this.reportedP2pDownload = reportedP2pDownload;
        this.reportedP2pUpload = reportedP2pUpload;
        this.reportedFails = reportedFails;
        this.reportedRebuffers = reportedRebuffers;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (this.tracker.stopped) {
            return;
        }
        this.tracker.unusedCount = 0;
        this.tracker.statsReported = false;
        if (response.code() == 200) {
            try {
                ResponseBody body = response.body();
                String string = body.string();
                JsonObject asJsonObject = (JsonObject) JsonUtil.fromJson(string, JsonObject.class);
                if (asJsonObject == null) {
                    asJsonObject = new JsonObject();
                }
                int asInt = JsonUtils.asInt(asJsonObject, "ret");
                JsonObject asJsonObject2 = JsonUtils.asJsonObject(asJsonObject, "data");
                if (asInt == 0) {
                    // The reported amounts were accepted, so remove them from the pending counters
                    this.tracker.streamer.httpDownloadCounter.addAndGet(-this.reportedHttpDownload);
                    this.tracker.streamer.httpUploadCounter.addAndGet(-this.reportedHttpUpload);
                    this.tracker.streamer.p2pDownloadCounter.addAndGet(-this.reportedP2pDownload);
                    this.tracker.streamer.p2pUploadCounter.addAndGet(-this.reportedP2pUpload);
                    this.tracker.failCount.addAndGet(-this.reportedFails);
                    this.tracker.rebufferCount.addAndGet(-this.reportedRebuffers);
                    return;
                }
                String asString = JsonUtils.asString(asJsonObject2, "msg");
                Logger2.e(this.tracker.selfPeerId + " stats ret -1 msg: " + asString);
                this.tracker.serverConnected = false;
                this.tracker.timer.cancel();
            } catch (Exception e) {
                Logger2.e(ThrowableFormatter.format(ThrowableUtils.stackTraceWriter(e, "<this>"), e));
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.tracker.statsReported = false;
        Logger2.e("stats request failure " + e.getMessage());
        if (call.isCanceled()) {
            return;
        }
        Tracker tracker = this.tracker;
        tracker.unusedCount++;
        if (tracker.unusedCount >= 3) {
            this.tracker.timer.cancel();
        }
    }
}
