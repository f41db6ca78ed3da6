/*
 * Zero-argument function that builds a new PSDbRequest on each call; the shared static instance
 * holds no state, so it can be reused.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * A provider class that creates instances of PSDbRequest.
 *
 */
public final class DbRequestProvider extends Lambda implements Function0 {
    public static final DbRequestProvider instance = new DbRequestProvider();

    @Override
    public final Object invoke() {
        return new PSDbRequest();
    }

    public DbRequestProvider() {
        super(0);
    }
}
