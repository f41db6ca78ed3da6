/*
 * Adapts a no-argument callback, either a Kotlin Function0 or an Action, into a TimerTask whose
 * run invokes it on every firing and discards its result.
 */
package com.alravo.core.utils;

import java.util.TimerTask;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionTimerTask extends TimerTask {
    public final Function0 action;

    public ActionTimerTask(Function0 action) {
        this.action = action;
    }

    /** A task body as the synthesizer writes it. */
    public interface Action {
        void run();
    }

    public ActionTimerTask(Action action) {
        // Wraps the Action as a Function0 that returns Unit, so both constructors fill the same
        // field.
        this(() -> {
            action.run();
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public final void run() {
        ((Function0) this.action).invoke();
    }
}
