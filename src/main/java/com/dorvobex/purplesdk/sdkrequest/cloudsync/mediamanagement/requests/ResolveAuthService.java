package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import rw.c_2;

import xp.a_2;

import yp.l1_2;
import yp.n0_2;

/**
 * Lazy provider that fetches the instance bound to d.a_2 from the Koin container.
 */
public final class ResolveAuthService extends n0_2 implements a_2 {
    public final PMediaMCloudLoginRequest this$0;

    @Override
    public final Object invoke() {
        rw.a_2 pMediaMCloudLoginRequest = this.this$0;
        // Uses the owner's own scope when it implements c_2, and otherwise the global Koin root
        // scope.
        return (d.a_2) (pMediaMCloudLoginRequest instanceof c_2 ? ((c_2) pMediaMCloudLoginRequest).d().p(l1_2.d(d.a_2.class), null, null) : pMediaMCloudLoginRequest.getKoin().I().h().p(l1_2.d(d.a_2.class), null, null));
    }

    public ResolveAuthService(PMediaMCloudLoginRequest pMediaMCloudLoginRequest) {
        super(0);
        this.this$0 = pMediaMCloudLoginRequest;
    }
}
