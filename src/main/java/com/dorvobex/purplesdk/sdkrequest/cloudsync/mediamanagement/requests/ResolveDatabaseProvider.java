/*
 * Resolves the PSDatabase from Koin on demand for a PMediaMCloudLoginRequest, acting as a
 * no-argument provider.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class ResolveDatabaseProvider extends Lambda implements Function0 {
    public final PMediaMCloudLoginRequest request;

    @Override
    public final Object invoke() {
        KoinComponent component = this.request;
        // A request that is a KoinScopeComponent resolves from its own scope, and any other
        // KoinComponent falls back to the Koin root scope. Both lookups use no qualifier and no
        // parameters.
        if (component instanceof KoinScopeComponent) {
            return (PSDatabase) ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null);
        }
        return (PSDatabase) component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null);
    }

    public ResolveDatabaseProvider(PMediaMCloudLoginRequest pMediaMCloudLoginRequest) {
        super(0);
        this.request = pMediaMCloudLoginRequest;
    }
}
