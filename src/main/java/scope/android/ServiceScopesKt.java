package scope.android;

import android.app.Service;

import bw.KoinContext;
import cx.Scope;
import pw.Koin;
import qw.ExperimentalScopeApi;
import rw.ScopeKeys;
import rv.NonNull;
import rv.Nullable;
import xo.Lazy;
import xo.LazyHolder;
import xp.Function0;
import yp.Intrinsics;
import yp.Lambda;

public final class ServiceScopesKt {
    @NonNull
    public static final Lazy<Scope> scopeLazy(@NonNull Service service) {
        Intrinsics.checkNotNullParameter(service, "<this>");
        // Resolution goes through getOrCreateScope, so the service must implement
        // AndroidScopeOwner or first access throws.
        return LazyHolder.lazy(new ServiceScopeLambda(service));
    }

    @ExperimentalScopeApi
    @NonNull
    public static final Scope resolveScope(@NonNull Service service, @Nullable Object source) {
        Intrinsics.checkNotNullParameter(service, "<this>");
        // Passes the given source, which resolveScope$default sets to null when omitted.
        return KoinContext.koinOf(service).getOrCreateScope(ScopeKeys.classOf(service), ScopeKeys.defaultOf(service), source);
    }

    /**
     * Default-argument bridge: when bit 0 of mask is set, source becomes null. marker is ignored.
     */
    public static Scope resolveScope$default(Service service, Object source, int mask, Object marker) {
        if ((mask & 1) != 0) {
            source = null;
        }
        return resolveScope(service, source);
    }

    @NonNull
    public static final Scope getOrCreateScope(@NonNull Service service) {
        Intrinsics.checkNotNullParameter(service, "<this>");
        // Throws IllegalStateException for any service not implementing AndroidScopeOwner, even if
        // a scope already exists for it.
        if (!(service instanceof AndroidScopeOwner)) {
            throw new IllegalStateException("Service should implement AndroidScopeComponent".toString());
        }
        Koin koin = KoinContext.koinOf(service);
        Scope scopeOrNull = koin.getScopeOrNull(ScopeKeys.classOf(service));
        // Unlike resolveScope, this passes the service itself as the scope source.
        return scopeOrNull == null ? koin.getOrCreateScope(ScopeKeys.classOf(service), ScopeKeys.defaultOf(service), service) : scopeOrNull;
    }

    public static final void closeScope(@NonNull Service service) {
        Intrinsics.checkNotNullParameter(service, "<this>");
        if (!(service instanceof AndroidScopeOwner)) {
            throw new IllegalStateException("Service should implement AndroidScopeComponent".toString());
        }
        ((AndroidScopeOwner) service).getScope().close();
    }

    @ExperimentalScopeApi
    @Nullable
    public static final Scope findScope(@NonNull Service service) {
        Intrinsics.checkNotNullParameter(service, "<this>");
        return KoinContext.koinOf(service).getScopeOrNull(ScopeKeys.classOf(service));
    }

    private static final class ServiceScopeLambda extends Lambda<Scope> implements Function0<Scope> {
        final Service owner;

        public ServiceScopeLambda(Service service) {
            super(0);
            this.owner = service;
        }

        @Override
        @NonNull
        public final Scope invoke() {
            return ServiceScopesKt.getOrCreateScope(this.owner);
        }
    }
}
