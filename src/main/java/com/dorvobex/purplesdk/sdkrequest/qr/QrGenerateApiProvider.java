package com.dorvobex.purplesdk.sdkrequest.qr;

import app.config.ClientSession;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy provider for accessing the ClientSession instance from the Koin dependency injection container.
 * <p>
 * This class implements a lazy delegate that retrieves the ClientSession instance from the appropriate
 * Koin scope, either from the builder's own scope (if the builder implements KoinScopeComponent) or from
 * the root scope (if not). This enables proper scoping of dependencies for different
 * builder configurations, ensuring any custom bindings registered in the builder's scope are used.
 * <p>
 * This provider follows the service locator pattern in the context of Koin dependency injection,
 * providing a clean way to access injected dependencies without directly coupling to the
 * Koin container API.
 *
 * @see KoinComponent
 * @see KoinScopeComponent
 * @see ClientSession
 * @see PSQRCodeRequest.GenerateQRBuilder
 */
public final class QrGenerateApiProvider extends Lambda implements Function0 {
    /**
     * The builder whose Koin scope, or the root scope, supplies the ClientSession; fixed at
     * construction.
     */
    public final PSQRCodeRequest.GenerateQRBuilder builder;

    @Override
    public final Object invoke() {
        KoinComponent component = builder;
        // A builder that is a KoinScopeComponent resolves from its own scope, so bindings declared
        // there win over the root scope. Any other builder resolves from the root scope. Both
        // lookups use no qualifier and no parameters.
        return (ClientSession) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null) : ((KoinComponent) component).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null));
    }

    public QrGenerateApiProvider(PSQRCodeRequest.GenerateQRBuilder builder) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.builder = builder;
    }
}
