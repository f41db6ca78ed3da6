package com.alravo.core.utils;

import android.content.Context;

import com.alravo.core.logger.Logger2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The engine's WebSocket client (signaling and remote log): connects to a URL with OkHttp, reports to
 * a {@link WsListener} and reconnects after a drop, each wait the last one times the multiplier.
 */
public final class WsManager {
    private WsManager() {
    }

    public static final int CLOSED = -1;
    public static final int CONNECTING = 0;
    public static final int CONNECTED = 1;

    public static final class WsConfig {
        public final Context context;
        public String wsUrl;
        /** The first reconnect wait (ms). */
        public int wsHBInterval = 15_000;
        public double wsHBMultiplier = 1.0;
        public OkHttpClient wsOkHttpClient;

        public WsConfig(Context context) {
            this.context = context;
        }
    }

    /** Told of the connection's events; each does nothing unless overridden. */
    public abstract static class WsListener {
        public void onOpen() {
        }

        public void onMessage(String text) {
        }

        public void onClosed(int code, String reason) {
        }

        public void onFailure(Throwable t) {
        }
    }

    public static final class WsClient {
        private static final ScheduledExecutorService RECONNECTS = Executors.newSingleThreadScheduledExecutor();
        public final WsConfig config;
        public volatile WsListener listener;
        public volatile boolean stopped;
        public volatile boolean firstConnect = true;
        public int currentStatus = CLOSED;
        private WebSocket webSocket;
        private long nextWait;

        public WsClient(WsConfig config) {
            this.config = config;
            this.nextWait = config.wsHBInterval;
        }

        public synchronized int getCurrentStatus() {
            return currentStatus;
        }

        public synchronized boolean isWsConnected() {
            return currentStatus == CONNECTED;
        }

        public void start() {
            stopped = false;
            connect();
        }

        public synchronized void connect() {
            if (stopped || currentStatus != CLOSED || config.wsUrl == null) {
                return;
            }
            currentStatus = CONNECTING;
            OkHttpClient client = config.wsOkHttpClient != null ? config.wsOkHttpClient : new OkHttpClient();
            webSocket = client.newWebSocket(new Request.Builder().url(config.wsUrl).build(), new Events());
        }

        public synchronized void stopConnect() {
            stopped = true;
            if (webSocket != null) {
                webSocket.close(1000, "stop");
                webSocket = null;
            }
            currentStatus = CLOSED;
        }

        public synchronized boolean send(String text) {
            return webSocket != null && currentStatus == CONNECTED && webSocket.send(text);
        }

        private void dropped() {
            synchronized (this) {
                webSocket = null;
                currentStatus = CLOSED;
                if (stopped) {
                    return;
                }
            }
            long wait = nextWait;
            nextWait = (long) (nextWait * config.wsHBMultiplier);
            Logger2.i("ws reconnect in " + wait + " ms");
            RECONNECTS.schedule(this::connect, wait, TimeUnit.MILLISECONDS);
        }

        private void dropped(WebSocket ws) {
            synchronized (this) {
                if (ws != webSocket) {
                    return;
                }
                dropped();
            }
        }

        private final class Events extends WebSocketListener {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                synchronized (WsClient.this) {
                    currentStatus = CONNECTED;
                    nextWait = config.wsHBInterval;
                }
                WsListener l = listener;
                if (l != null) {
                    l.onOpen();
                }
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                WsListener l = listener;
                if (l != null) {
                    l.onMessage(text);
                }
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                WsListener l = listener;
                if (l != null) {
                    l.onClosed(code, reason);
                }
                dropped(ws);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                WsListener l = listener;
                if (l != null) {
                    l.onFailure(t);
                }
                dropped(ws);
            }
        }
    }
}
