package com.alravo.core.tracking;

import android.os.Message;

import com.google.gson.JsonObject;
import com.alravo.core.dash.ThrowableFormatter;
import com.alravo.core.dash.ThrowableUtils;
import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.utils.EngineException;
import com.alravo.core.utils.EngineExceptionEmitter;
import com.alravo.core.utils.ErrorHandler;
import com.alravo.core.utils.JsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ChannelResponseCallback implements Callback {
    public final Tracker tracker;

    public ChannelResponseCallback(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (this.tracker.stopped) {
            return;
        }
        int code = response.code();
        if (code != 200) {
            if (500 <= code && code < 600) {
                Logger2.e("server response code is " + code);
                this.tracker.scheduleAnnounceRetry();
                return;
            }
            return;
        }
        try {
            ResponseBody body = response.body();
            String string = body.string();
            JsonObject jsonObject = (JsonObject) JsonUtil.fromJson(string, JsonObject.class);
            if (jsonObject == null) {
                return;
            }
            Logger2.d("channel response body: ");
            Logger2.prettyLogger.json(string);
            this.tracker.handleChannelResponse(jsonObject);
        } catch (Exception e) {
            Logger2.e(ThrowableFormatter.format(ThrowableUtils.stackTraceWriter(e, "<this>"), e));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger2.e("doChannelReq fail " + e.getMessage());
        if (call.isCanceled()) {
            return;
        }
        this.tracker.scheduleAnnounceRetry();
        EngineExceptionEmitter emitter = (EngineExceptionEmitter) EngineExceptionEmitter.instance.getValue();
        EngineException engineException = new EngineException(e);
        ErrorHandler handler = emitter.handler;
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = handler.messageWhat;
            message.obj = engineException;
            handler.sendMessage(message);
        }
        if (this.tracker.serverConnected) {
            this.tracker.serverConnected = false;
            final Tracker tracker = this.tracker;
            if (tracker.statsListener != null) {
                Tracker.mainHandler.post(() -> notifyServerDisconnected(tracker));
            }
        }
    }

    public static final void notifyServerDisconnected(Tracker tracker) {
        P2pStatisticsListener p2pStatisticsListener = tracker.statsListener;
        if (p2pStatisticsListener == null) {
            return;
        }
        p2pStatisticsListener.onServerConnected(false);
    }
}
