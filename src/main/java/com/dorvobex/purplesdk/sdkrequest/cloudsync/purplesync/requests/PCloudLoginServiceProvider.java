package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import app.remote.CloudUserService;

import rw.c_2;

import xp.a_2;

import yp.l1_2;
import yp.n0_2;

/**
 * Lazy provider that returns the CloudUserService for the login request.
 */
public final class PCloudLoginServiceProvider extends n0_2 implements a_2
{
    public final PCloudLoginRequest request;

    public PCloudLoginServiceProvider(final PCloudLoginRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // Resolve from the component's own scope if it has one, else from the global Koin container
        final rw.a_2 component = this.request;
        // The same lookup order is used by the device provider, so both requests resolve the same
        // CloudUserService binding.
        return (CloudUserService) (component instanceof c_2 ? ((c_2) component).d().p(l1_2.d(CloudUserService.class), null, null)
                : component.getKoin().I().h().p(l1_2.d(CloudUserService.class), null, null));
    }
}
