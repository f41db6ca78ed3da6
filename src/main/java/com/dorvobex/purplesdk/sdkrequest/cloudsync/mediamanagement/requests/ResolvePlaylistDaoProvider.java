/*
 * No-argument provider that looks up a MediaRepository through Koin for a
 * PMediaMCloudPlaylistRequest, so the dependency is fetched only when the provider is invoked.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.remote.MediaRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class ResolvePlaylistDaoProvider extends Lambda implements Function0 {
    public final PMediaMCloudPlaylistRequest request;

    @Override
    public final Object invoke() {
        KoinComponent component = this.request;
        // The lookup uses the request's own Koin scope if the request implements
        // KoinScopeComponent, and otherwise the root scope of its Koin instance. The class is the
        // only key, with a null qualifier and null parameters.
        if (component instanceof KoinScopeComponent) {
            return (MediaRepository) ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null);
        }
        return (MediaRepository) component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null);
    }

    public ResolvePlaylistDaoProvider(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest) {
        super(0);
        this.request = pMediaMCloudPlaylistRequest;
    }
}
