package com.dorvobex.purplesdk.sdkrequest.requests;

import xp.Function0;

import yp.Lambda;

/**
 * A provider class that creates instances of PSDbRequest.
 *
 */
public final class DbRequestProvider extends Lambda implements Function0 {
    /**
     * Shared stateless instance; each invoke still returns a new request.
     */
    public static final DbRequestProvider instance = new DbRequestProvider();

    @Override
    public final Object invoke() {
        // Returns a new PSDbRequest on every call; nothing is cached here.
        return new PSDbRequest();
    }

    public DbRequestProvider() {
        super(0);
    }
}
