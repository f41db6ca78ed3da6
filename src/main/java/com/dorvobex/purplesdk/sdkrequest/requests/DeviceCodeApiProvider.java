package com.dorvobex.purplesdk.sdkrequest.requests;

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
 * Koin scope, either from the request's own scope (if the request implements KoinScopeComponent) or from
 * the root scope (if not).
 * <p>
 * This provider follows the service locator pattern in the context of Koin dependency injection,
 * providing a clean way to access injected dependencies without directly coupling to the
 * Koin container API.
 *
 * @see KoinComponent
 * @see KoinScopeComponent
 * @see ClientSession
 * @see PSDeviceCodeRequest
 */
public final class DeviceCodeApiProvider extends Lambda implements Function0 {
    /**
     * The request whose Koin scope, or the root scope, supplies the ClientSession.
     */
    public final PSDeviceCodeRequest request;

    @Override
    public final Object invoke() {
        KoinComponent component = request;
        // A request that is a KoinScopeComponent resolves from its own scope, so bindings declared
        // in that scope are used. Any other request resolves from the root scope. The lookup uses
        // no qualifier and no parameters.
        return (ClientSession) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null) : ((KoinComponent) component).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null));
    }

    public DeviceCodeApiProvider(PSDeviceCodeRequest request) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.request = request;
    }
}
