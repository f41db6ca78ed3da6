/*
 * Shared singleton callback that takes a string and ignores it, always returning Unit. A
 * non-String argument fails the cast with ClassCastException; null passes through.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NoOpStringAction extends Lambda implements Function1 {
    public static final NoOpStringAction INSTANCE = new NoOpStringAction();

    public NoOpStringAction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String it = (String) obj;
        return Unit.INSTANCE;
    }
}
