package com.alravo.core.utils;

import java.util.TimerTask;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * TimerTask that invokes the given no-argument action each time it fires.
 */
public final class ActionTimerTask extends TimerTask {
    public final Lambda action;

    public ActionTimerTask(Function0 action) {
        this.action = (Lambda) action;
    }

    @Override
    public final void run() {
        ((Function0) this.action).invoke();
    }
}
