/*
 * Self-rescheduling task on the listener's handler. Each run hands a stats send with a null
 * payload to the shared thread pool, then waits a delay derived from the retry count gathered
 * since the previous run.
 */
package com.alravo.core.p2p;

import android.os.Handler;

import com.alravo.core.utils.FixedThreadPool;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class RetryTask implements Runnable {
    public final DataChannelEventListener owner;

    public RetryTask(DataChannelEventListener owner) {

        this.owner = owner;
    }

    public static void sendStats(DataChannelEventListener owner) {

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Handler handler = DataChannelEventListener.handler;
        owner.sendPayload((Map) null);
    }

    @Override
    public void run() {
        long delay;
        if (owner.retryCount == 0) {
            delay = 3000L;
        } else {
            // One retry gives about 0.33 + 0.67 = 1 s, and each further retry adds about 330 ms;
            // with no retries the wait is 3 s.
            delay = (long) (((double) owner.retryCount * 0.33D + 0.67D) * 1000.0D);
        }

        // Reset before the send is queued, so retries counted from now on set the next delay.
        owner.retryCount = 0;
        ((FixedThreadPool) FixedThreadPool.holder.get()).execute(() -> {
            sendStats(owner);

        });

        DataChannelEventListener.handler.postDelayed(this, delay);
    }

}
