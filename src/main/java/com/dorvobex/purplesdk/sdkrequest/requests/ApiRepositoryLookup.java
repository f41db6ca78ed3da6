/*
 * Looks up the ApiRepository in Koin for the PSLoginRequest it holds, and returns it from a
 * zero-argument invoke.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.remote.ApiRepository;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ApiRepositoryLookup extends Lambda implements Function0 {
    public final PSLoginRequest this$0;

    public ApiRepositoryLookup(PSLoginRequest pSLoginRequest) {
        super(0);
        this.this$0 = pSLoginRequest;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.this$0;
        // If the request is also a KoinScopeComponent, the instance comes from its own scope.
        // Otherwise it comes from the root scope of its Koin instance. Both lookups use no
        // qualifier and no parameters.
        return (ApiRepository) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null));
    }
}
