package com.alravo.core.dash;

import java.io.StringWriter;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableUtils {
    /**
     * Returns a new empty writer on each call; message is only passed to the null check.
     */
    public static final StringWriter newStringWriter(Exception e, String message) {
        Intrinsics.checkNotNullParameter(e, message);
        return new StringWriter();
    }
}
