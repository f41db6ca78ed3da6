/*
 * Supplies the PlaylistManager for the parse request through a Koin lookup, with that request
 * acting as the Koin component. The scope that answers depends on whether the request has its own
 * scope.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.playlist.PlaylistManager;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PSParseDataDependencyProvider extends Lambda implements Function0 {
    public final PSParseDataRequest parseRequest;

    @Override
    public final Object invoke() {
        // get is called with no qualifier and no parameters, so the default PlaylistManager
        // definition is returned, and resolution fails if none is declared.
        KoinComponent owner = parseRequest;
        // Resolve from the component's own scope when it has one, else from the root scope
        return (PlaylistManager) (owner instanceof KoinScopeComponent ? ((KoinScopeComponent) owner).getScope().get(Reflection.getOrCreateKotlinClass(PlaylistManager.class), null, null)
                : owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PlaylistManager.class), null, null));
    }

    public PSParseDataDependencyProvider(PSParseDataRequest parseRequest) {
        super(0);
        this.parseRequest = parseRequest;
    }
}
