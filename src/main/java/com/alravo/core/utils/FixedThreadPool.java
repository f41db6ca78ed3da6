/*
 * Wraps one fixed-size ExecutorService sized from the CPU count, and execute hands commands to it
 * while swallowing submission failures. The static holder caches whatever factory returns on the
 * first get().
 */
package com.alravo.core.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.alravo.core.logger.Logger2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class FixedThreadPool {
    public static final ThreadPoolHolder holder = new ThreadPoolHolder();
    public static final Function0 factory = FixedThreadPoolFactory.INSTANCE;
    public final ExecutorService executor;

    public FixedThreadPool() {
        // The size is twice the core count minus one, with a floor of 5: 2 cores give 3, raised to
        // 5, and 8 cores give 15.
        int corePoolSize = (Runtime.getRuntime().availableProcessors() * 2) - 1;
        if (corePoolSize < 5) {
            corePoolSize = 5;
        }
        Logger2.debug("Create FixedThreadPool with corePoolSize " + corePoolSize);
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(corePoolSize);
        Intrinsics.checkNotNullExpressionValue(newFixedThreadPool, "newFixedThreadPool(...)");
        this.executor = newFixedThreadPool;
    }

    public final void execute(Runnable command) {
        try {
            this.executor.execute(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
