/*
 * On each call, looks up the PSDatabase for a database request through Koin. It prefers the
 * request's own scope when the request is a scoped component and falls back to the root scope
 * otherwise. No qualifier or parameters are given, so the unqualified definition is fetched and
 * cast.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DatabaseProvider extends Lambda implements Function0 {
    public final PSDbRequest request;

    public DatabaseProvider(PSDbRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        KoinComponent request = this.request;
        return (PSDatabase) (request instanceof KoinScopeComponent
                ? ((KoinScopeComponent) request).getScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null)
                : request.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null));
    }
}
