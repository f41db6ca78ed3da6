/*
 * Looks up the ApiRepository in Koin for a PSFetchDataRequest each time invoke is called. Any
 * caching of the result is left to whoever holds this function.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.remote.ApiRepository;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ApiRepositoryProvider extends Lambda implements Function0 {
    public final PSFetchDataRequest this$0;

    public ApiRepositoryProvider(PSFetchDataRequest pSFetchDataRequest) {
        super(0);
        this.this$0 = pSFetchDataRequest;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.this$0;
        // A request that implements KoinScopeComponent is served from its own scope, and any other
        // request from Koin's root scope. The result is cast to ApiRepository.
        return (ApiRepository) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null));
    }
}
