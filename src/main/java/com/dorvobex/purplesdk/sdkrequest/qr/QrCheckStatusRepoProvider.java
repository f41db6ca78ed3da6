package com.dorvobex.purplesdk.sdkrequest.qr;

import app.remote.QrCodeRepository;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Provider class that supplies a QrCodeRepository instance through dependency injection.
 *
 * <p>
 * This lazy-initialized dependency provider retrieves a QrCodeRepository from either:
 * <ul>
 * <li>the Koin root scope if the builder is not a KoinScopeComponent</li>
 * <li>the builder's scope if the builder implements KoinScopeComponent</li>
 * </ul>
 * </p>
 */
public final class QrCheckStatusRepoProvider extends Lambda implements Function0 {
    /**
     * The builder whose scope decides where the repository is resolved from.
     */
    public final PSQRCodeRequest.CheckStatusBuilder builder;

    @Override
    public final Object invoke() {
        KoinComponent component = builder;
        // Resolves through the builder's own scope when it is a KoinScopeComponent, otherwise
        // through the root scope. Each call performs a new lookup; any caching is left to the
        // caller's lazy delegate.
        return (QrCodeRepository) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(QrCodeRepository.class), null, null) : ((KoinComponent) component).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(QrCodeRepository.class), null, null));
    }

    public QrCheckStatusRepoProvider(PSQRCodeRequest.CheckStatusBuilder builder) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.builder = builder;
    }
}
