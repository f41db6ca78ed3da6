/*
 * Resolves a LoginAnalytics instance from Koin for the config request, as a zero-argument Kotlin
 * function.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.LoginAnalytics;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ConfigResolver extends Lambda
        implements Function0 {
    public final PSConfigRequest request;

    public ConfigResolver(PSConfigRequest pSConfigRequest) {
        super(0);
        this.request = pSConfigRequest;
    }

    @Override
    public final Object invoke() {
        // No qualifier and no parameters are passed, so the plain LoginAnalytics definition is
        // used, and Koin throws if none is registered.
        KoinComponent koinScope = this.request;
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        return (LoginAnalytics) ((koinScope instanceof KoinScopeComponent) ? ((KoinScopeComponent) koinScope).getScope() : koinScope.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(LoginAnalytics.class), null, null);
    }
}
