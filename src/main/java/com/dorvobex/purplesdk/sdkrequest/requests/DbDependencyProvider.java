/*
 * On each call, fetches a ClientSession for a database request from Koin. It uses the request's
 * own scope if the request is a scoped component, else the root scope. The result is returned
 * without a cast, so callers receive a plain Object to cast themselves.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.ClientSession;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DbDependencyProvider extends Lambda implements Function0 {
    public final PSDbRequest request;

    public DbDependencyProvider(PSDbRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        KoinComponent request = this.request;
        return request instanceof KoinScopeComponent
                ? ((KoinScopeComponent) request).getScope().get(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null)
                : request.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null);
    }
}
