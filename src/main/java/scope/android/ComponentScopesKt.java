package scope.android;

import android.content.ComponentCallbacks;

import bw.KoinContext;
import cx.Scope;
import rw.ScopeKeys;
import rv.NonNull;
import rv.Nullable;
import xo.Lazy;
import xo.LazyHolder;
import xp.Function0;
import yp.Intrinsics;
import yp.Lambda;

public final class ComponentScopesKt {
    @NonNull
    public static final <T extends ComponentCallbacks> Lazy<Scope> scopeLazy(@NonNull T component) {
        Intrinsics.checkNotNullParameter(component, "<this>");
        // Resolved only on first access. An existing scope for this component is reused before a
        // new one is created.
        return LazyHolder.lazy(new GetOrCreateScopeLambda<>(component));
    }

    @NonNull
    public static final <T extends ComponentCallbacks> Lazy<Scope> newScopeLazy(@NonNull T component) {
        Intrinsics.checkNotNullParameter(component, "<this>");
        // Also deferred to first access, but it skips the lookup and goes straight to
        // getOrCreateScope.
        return LazyHolder.lazy(new NewScopeLambda<>(component));
    }

    @Nullable
    public static final <T extends ComponentCallbacks> Scope findScope(@NonNull T component) {
        Intrinsics.checkNotNullParameter(component, "<this>");
        // Returns null when nothing is registered under the key from ScopeKeys.classOf.
        return KoinContext.koinOf(component).getScopeOrNull(ScopeKeys.classOf(component));
    }

    @NonNull
    public static final <T extends ComponentCallbacks> Scope resolveScope(@NonNull T component, @Nullable Object source) {
        Intrinsics.checkNotNullParameter(component, "<this>");
        // The source defaults to null through the bridge below. The key comes from
        // ScopeKeys.classOf, as in findScope.
        return KoinContext.koinOf(component).getOrCreateScope(ScopeKeys.classOf(component), ScopeKeys.defaultOf(component), source);
    }

    /**
     * Default-argument bridge: when bit 0 of mask is set, source was omitted and becomes null.
     * marker is ignored.
     */
    public static Scope resolveScope$default(ComponentCallbacks componentCallbacks, Object source, int mask, Object marker) {
        if ((mask & 1) != 0) {
            source = null;
        }
        return resolveScope(componentCallbacks, source);
    }

    private static final class GetOrCreateScopeLambda<T extends ComponentCallbacks> extends Lambda<Scope> implements Function0<Scope> {
        final T target;

        public GetOrCreateScopeLambda(T target) {
            super(0);
            this.target = target;
        }

        @Override
        @NonNull
        public final Scope invoke() {
            Scope scope = ComponentScopesKt.findScope(this.target);
            // Looking the scope up first means a second lazy on the same component reuses the
            // scope.
            return scope == null ? ComponentScopesKt.resolveScope$default(this.target, null, 1, null) : scope;
        }
    }

    private static final class NewScopeLambda<T extends ComponentCallbacks> extends Lambda<Scope> implements Function0<Scope> {
        final T target;

        public NewScopeLambda(T target) {
            super(0);
            this.target = target;
        }

        @Override
        @NonNull
        public final Scope invoke() {
            return ComponentScopesKt.resolveScope$default(this.target, null, 1, null);
        }
    }
}
