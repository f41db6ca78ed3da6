package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import app.remote.SdkClient;

import rw.c_2;

import xp.a_2;

import yp.l1_2;
import yp.n0_2;

/**
 * Lazy provider that returns the SdkClient for the playlist request.
 */
public final class PCloudPlaylistServiceProvider extends n0_2 implements a_2
{
    public final PCloudPlaylistRequest request;

    public PCloudPlaylistServiceProvider(final PCloudPlaylistRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // Resolve from the component's own scope if it has one, else from the global Koin container
        final rw.a_2 component = this.request;
        // The null qualifier and parameters select the default, unnamed SdkClient binding.
        return (SdkClient) (component instanceof c_2 ? ((c_2) component).d().p(l1_2.d(SdkClient.class), null, null)
                : component.getKoin().I().h().p(l1_2.d(SdkClient.class), null, null));
    }
}
