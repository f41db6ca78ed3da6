package com.alravo.core.utils;

import kotlin.jvm.functions.Function0;

public final class EngineExceptionEmitter {
    /**
     * factory is only read when get() runs, so declaring holder first is harmless.
     */
    public static final EngineExceptionHolder holder = new EngineExceptionHolder();
    public static final Function0 factory = EngineExceptionEmitter$Companion$creator$1.INSTANCE;
    public ExceptionListener listener;
}
