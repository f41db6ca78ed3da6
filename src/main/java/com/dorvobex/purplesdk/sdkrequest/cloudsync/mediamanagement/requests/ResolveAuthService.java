package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import org.koin.core.component.KoinScopeComponent;
import queue.QueueRequestRepository;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy provider that fetches the instance bound to QueueRequestRepository from the Koin container.
 */
public final class ResolveAuthService extends Lambda implements Function0 {
    public final PMediaMCloudLoginRequest this$0;

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent pMediaMCloudLoginRequest = this.this$0;
        // Uses the owner's own scope when it implements KoinScopeComponent, and otherwise the global Koin root
        // scope.
        return (QueueRequestRepository) (pMediaMCloudLoginRequest instanceof KoinScopeComponent ? ((KoinScopeComponent) pMediaMCloudLoginRequest).getScope().get(Reflection.getOrCreateKotlinClass(QueueRequestRepository.class), null, null) : pMediaMCloudLoginRequest.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(QueueRequestRepository.class), null, null));
    }

    public ResolveAuthService(PMediaMCloudLoginRequest pMediaMCloudLoginRequest) {
        super(0);
        this.this$0 = pMediaMCloudLoginRequest;
    }
}
