package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy provider that fetches the instance bound to d.a_2 from the Koin container.
 */
public final class ResolveAuthService extends Lambda implements Function0 {
    public final PMediaMCloudLoginRequest this$0;

    @Override
    public final Object invoke() {
        rw.a_2 pMediaMCloudLoginRequest = this.this$0;
        // Uses the owner's own scope when it implements KoinScopeComponent, and otherwise the global Koin root
        // scope.
        return (d.a_2) (pMediaMCloudLoginRequest instanceof KoinScopeComponent ? ((KoinScopeComponent) pMediaMCloudLoginRequest).d().p(Reflection.getOrCreateKotlinClass(d.a_2.class), null, null) : pMediaMCloudLoginRequest.getKoin().I().h().p(Reflection.getOrCreateKotlinClass(d.a_2.class), null, null));
    }

    public ResolveAuthService(PMediaMCloudLoginRequest pMediaMCloudLoginRequest) {
        super(0);
        this.this$0 = pMediaMCloudLoginRequest;
    }
}
