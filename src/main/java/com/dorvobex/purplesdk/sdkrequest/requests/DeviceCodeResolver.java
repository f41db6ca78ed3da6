/*
 * Resolves the ApiRepository from Koin for the device-code request, as a zero-argument Kotlin
 * function.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.remote.ApiRepository;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DeviceCodeResolver extends Lambda
        implements Function0 {
    public final PSDeviceCodeRequest request;

    public DeviceCodeResolver(PSDeviceCodeRequest pSDeviceCodeRequest) {
        super(0);
        this.request = pSDeviceCodeRequest;
    }

    @Override
    public final Object invoke() {
        // No qualifier or parameters are passed, so the plain ApiRepository definition is used,
        // and Koin throws if none is registered.
        KoinComponent koinScope = this.request;
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        return (ApiRepository) ((koinScope instanceof KoinScopeComponent ? ((KoinScopeComponent) koinScope).getScope() : koinScope.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null));
    }
}
