package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.config.ClientSession;

import rw.c_2;

import xp.a_2;

import yp.l1_2;
import yp.n0_2;

/**
 * Lazy provider that returns the ClientSession for the login request.
 */
public final class MediaMCloudLoginServiceProvider extends n0_2 implements a_2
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
        return (ClientSession) (component instanceof c_2 ? ((c_2) component).d().p(l1_2.d(ClientSession.class), null, null)
                : component.getKoin().I().h().p(l1_2.d(ClientSession.class), null, null));
    }
}
