/*
 * Provides static helpers that each return a new, empty StringWriter; none of them write the
 * throwable or message into it, and wrap simply delegates to prepare.
 */
package com.alravo.core.dash;

import java.io.StringWriter;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableUtils {
    public static final StringWriter newStringWriter(Exception e, String message) {
        // Throws if e is null, with message used as the parameter name in the error text.
        Intrinsics.checkNotNullParameter(e, message);
        return new StringWriter();
    }

    public static final StringWriter stackTraceWriter(Throwable e, String message) {
        return new StringWriter();
    }

    public static final StringWriter stackTraceWriter(Throwable e) {
        return new StringWriter();
    }

    public static final StringWriter stackTrace(Throwable e) {
        return new StringWriter();
    }

    public static final StringWriter prepare(Throwable e, String message) {
        return new StringWriter();
    }

    /** The peers' name for {@link #prepare}. */
    public static final StringWriter wrap(Throwable e, String message) {
        return prepare(e, message);
    }
}
