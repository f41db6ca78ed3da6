/*
 * Relays connection events to the listener held by a SignalManager. It uses the manager's opened
 * flag so that listener hears one open per session and a close only after an open. Messages pass
 * straight through.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingSignalListener implements SignalListener {
    public final SignalManager delegate;

    public DelegatingSignalListener(SignalManager delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onOpen() {
        // The connecting flag is cleared on every open, even a repeated one, before the duplicate
        // check returns.
        this.delegate.connecting = false;
        if (this.delegate.opened) {
            return;
        }
        this.delegate.opened = true;
        SignalListener signalListener = this.delegate.listener;
        if (signalListener != null) {
            signalListener.onOpen();
        }
    }

    @Override
    public final void onMessage(JsonObject msg, String origin) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        SignalListener signalListener = this.delegate.listener;
        if (signalListener != null) {
            signalListener.onMessage(msg, origin);
        }
    }

    @Override
    public final void onClose() {
        // The close is passed on only if an open was reported and the manager no longer reports
        // itself open.
        if (this.delegate.opened && !this.delegate.isOpen()) {
            this.delegate.opened = false;
            SignalListener signalListener = this.delegate.listener;
            if (signalListener != null) {
                signalListener.onClose();
            }
        }
    }
}
