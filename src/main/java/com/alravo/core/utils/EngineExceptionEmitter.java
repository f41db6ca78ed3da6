package com.alravo.core.utils;

import kotlin.jvm.functions.Function0;

public final class EngineExceptionEmitter {
    /**
     * factory is only read when get() runs, so declaring holder first is harmless.
     */
    public static final EngineExceptionHolder holder = new EngineExceptionHolder();
    public static final Function0 factory = EngineExceptionEmitterFactory.INSTANCE;
    public com.alravo.core.p2p.EngineExceptionListener listener;
    /** The same emitter as a kotlin.Lazy, for the callers that read it so. */
    public static final kotlin.Lazy instance = kotlin.LazyKt.lazy(() -> (EngineExceptionEmitter) holder.get());
    /** Set by the engine: gets each EngineException as a message. */
    public ErrorHandler handler;
}
