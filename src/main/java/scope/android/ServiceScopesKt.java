/*
 * Manages a Koin scope for an Android Service, keyed by KoinScopeComponentKt.getScopeId in the
 * service's Koin. scopeLazy defers getOrCreateScope, which requires an AndroidScopeOwner and
 * reuses a registered scope before creating one with the service as source. closeScope closes
 * whatever the owner's getScope returns. findScope only looks the scope up, and resolveScope gets
 * or creates it with a chosen source.
 */
package scope.android;

import android.app.Service;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.scope.Scope;
import org.koin.core.Koin;
import org.koin.core.annotation.KoinExperimentalAPI;
import org.koin.core.component.KoinScopeComponentKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceScopesKt {
    @NotNull
    public static final Lazy<Scope> scopeLazy(@NotNull Service service) {
        Intrinsics.checkNotNullParameter(service, "<this>");
        return LazyKt.lazy(new ServiceScopeLambda(service));
    }

    @KoinExperimentalAPI
    @NotNull
    public static final Scope resolveScope(@NotNull Service service, @Nullable Object source) {
        Intrinsics.checkNotNullParameter(service, "<this>");
        return ComponentCallbackExtKt.getKoin(service).getOrCreateScope(KoinScopeComponentKt.getScopeId(service), KoinScopeComponentKt.getScopeName(service), source);
    }

    /**
     * When bit 1 of mask is set, source is replaced with null; marker is ignored. Example: mask 1
     * calls resolveScope(service, null).
     */
    public static Scope resolveScope$default(Service service, Object source, int mask, Object marker) {
        if ((mask & 1) != 0) {
            source = null;
        }
        return resolveScope(service, source);
    }

    @NotNull
    public static final Scope getOrCreateScope(@NotNull Service service) {
        Intrinsics.checkNotNullParameter(service, "<this>");
        if (!(service instanceof AndroidScopeOwner)) {
            throw new IllegalStateException("Service should implement AndroidScopeComponent".toString());
        }
        Koin koin = ComponentCallbackExtKt.getKoin(service);
        Scope scopeOrNull = koin.getScopeOrNull(KoinScopeComponentKt.getScopeId(service));
        return scopeOrNull == null ? koin.getOrCreateScope(KoinScopeComponentKt.getScopeId(service), KoinScopeComponentKt.getScopeName(service), service) : scopeOrNull;
    }

    /**
     * Applies the same owner check as getOrCreateScope. For an owner whose getScope is lazy, a
     * scope that was never read is created here only to be closed.
     */
    public static final void closeScope(@NotNull Service service) {
        Intrinsics.checkNotNullParameter(service, "<this>");
        if (!(service instanceof AndroidScopeOwner)) {
            throw new IllegalStateException("Service should implement AndroidScopeComponent".toString());
        }
        ((AndroidScopeOwner) service).getScope().close();
    }

    @KoinExperimentalAPI
    @Nullable
    public static final Scope findScope(@NotNull Service service) {
        Intrinsics.checkNotNullParameter(service, "<this>");
        return ComponentCallbackExtKt.getKoin(service).getScopeOrNull(KoinScopeComponentKt.getScopeId(service));
    }

    /**
     * Keeps the service for scopeLazy. Because invoke calls getOrCreateScope, the owner check runs
     * on the first read of the lazy, not when the lazy is made.
     */
    private static final class ServiceScopeLambda extends Lambda<Scope> implements Function0<Scope> {
        final Service owner;

        public ServiceScopeLambda(Service service) {
            super(0);
            this.owner = service;
        }

        @Override
        @NotNull
        public final Scope invoke() {
            return ServiceScopesKt.getOrCreateScope(this.owner);
        }
    }
}
