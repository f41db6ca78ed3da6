/*
 * On each call, resolves the PlaylistManager for a profile-switch request from Koin. It uses the
 * request's scope when the request is a scoped component, and the root scope of its Koin instance
 * otherwise. The unqualified definition is requested and returned uncast, as an Object.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.playlist.PlaylistManager;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SwitchProfileSessionProvider extends Lambda implements Function0 {
    public final PSSwitchProfileRequest request;

    public SwitchProfileSessionProvider(PSSwitchProfileRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        KoinComponent request = this.request;
        return request instanceof KoinScopeComponent
                ? ((KoinScopeComponent) request).getScope().get(Reflection.getOrCreateKotlinClass(PlaylistManager.class), null, null)
                : request.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PlaylistManager.class), null, null);
    }
}
