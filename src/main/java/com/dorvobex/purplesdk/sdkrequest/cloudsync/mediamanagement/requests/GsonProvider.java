/*
 * Factory that resolves the Gson instance bound in Koin for the captured login request and returns
 * it cast to Gson. The null qualifier and null parameters request the unnamed binding. Nothing is
 * cached, so every invoke repeats the lookup.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.google.gson.Gson;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GsonProvider extends Lambda implements Function0 {
    public final PMediaMCloudLoginRequest request;

    public GsonProvider(PMediaMCloudLoginRequest pMediaMCloudLoginRequest) {
        super(0);
        this.request = pMediaMCloudLoginRequest;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The field is read once into a local, so the type test and the lookup see the same
        // reference.
        PMediaMCloudLoginRequest pMediaMCloudLoginRequest = this.request;
        // Resolves from the component's own scope when it has one, otherwise from the root scope.
        return (Gson) (pMediaMCloudLoginRequest instanceof KoinScopeComponent ? ((KoinScopeComponent) pMediaMCloudLoginRequest).getScope().get(Reflection.getOrCreateKotlinClass(Gson.class), null, null) : pMediaMCloudLoginRequest.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
    }
}
