package com.dorvobex.purplesdk.sdkrequest.requests;

import app.remote.ApiRepository;

import component.KoinComponent;
import component.ScopeComponent;

import functions.Function0;

import internal.Lambda;
import internal.Reflection;

/**
 * Resolves ApiRepository through Koin for the login request.
 */
public final class ApiRepositoryLookup extends Lambda implements Function0 {
    public final PSLoginRequest this$0;

    public ApiRepositoryLookup(PSLoginRequest pSLoginRequest) {
        super(0);
        this.this$0 = pSLoginRequest;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.this$0;
        // Prefers the component's own scope; falls back to the root scope.
        return (ApiRepository) (component instanceof ScopeComponent ? ((ScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null));
    }
}
