package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.config.ClientSession;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy provider that returns the ClientSession for the login request.
 */
public final class MediaMCloudLoginServiceProvider extends Lambda implements Function0
{
    public final PMediaMCloudLoginRequest request;

    public MediaMCloudLoginServiceProvider(final PMediaMCloudLoginRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // Resolve from the component's own scope if it has one, else from the global Koin container
        final rw.a_2 component = this.request;
        // The result is cast to ClientSession, so a binding of another type fails here with
        // ClassCastException.
        return (ClientSession) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).d().p(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null)
                : component.getKoin().I().h().p(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null));
    }
}
