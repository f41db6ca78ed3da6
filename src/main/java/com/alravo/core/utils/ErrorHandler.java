package com.alravo.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alravo.sdk.AlraVo;

/** Gets the engine's errors as messages (what = messageWhat, obj = the EngineException) on the main looper and hands them to AlraVo's listeners. */
public final class ErrorHandler extends Handler {
    public final int messageWhat;
    private final String source;

    public ErrorHandler(int messageWhat, String source) {
        // On the main looper, listeners are always called on the main thread.
        super(Looper.getMainLooper());
        this.messageWhat = messageWhat;
        this.source = source;
    }

    @Override
    public void handleMessage(Message msg) {
        AlraVo engine = AlraVo.getInstance();
        // A different what value, a non-EngineException object or an uninitialized engine drops
        // the message silently.
        if (msg.what == messageWhat && msg.obj instanceof EngineException && engine != null) {
            engine.notifyException(source, (EngineException) msg.obj);
        }
    }
}
