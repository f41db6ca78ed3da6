/*
 * Gives any ComponentCallbacks a Koin scope keyed by KoinScopeComponentKt.getScopeId in the
 * component's Koin. findScope only looks the scope up, resolveScope gets or creates it with an
 * optional source, and the two lazy factories put those calls off until first read. scopeLazy
 * tries findScope before resolveScope, while newScopeLazy calls resolveScope directly with no
 * source.
 */
package scope.android;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.scope.Scope;
import org.koin.core.component.KoinScopeComponentKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComponentScopesKt {
    @NotNull
    public static final <T extends ComponentCallbacks> Lazy<Scope> scopeLazy(@NotNull T component) {
        Intrinsics.checkNotNullParameter(component, "<this>");
        return LazyKt.lazy(new GetOrCreateScopeLambda<>(component));
    }

    @NotNull
    public static final <T extends ComponentCallbacks> Lazy<Scope> newScopeLazy(@NotNull T component) {
        Intrinsics.checkNotNullParameter(component, "<this>");
        return LazyKt.lazy(new NewScopeLambda<>(component));
    }

    @Nullable
    public static final <T extends ComponentCallbacks> Scope findScope(@NotNull T component) {
        Intrinsics.checkNotNullParameter(component, "<this>");
        // Returns null when nothing is registered under the key from KoinScopeComponentKt.getScopeId.
        return ComponentCallbackExtKt.getKoin(component).getScopeOrNull(KoinScopeComponentKt.getScopeId(component));
    }

    @NotNull
    public static final <T extends ComponentCallbacks> Scope resolveScope(@NotNull T component, @Nullable Object source) {
        Intrinsics.checkNotNullParameter(component, "<this>");
        // The source defaults to null through the bridge below. The key comes from
        // KoinScopeComponentKt.getScopeId, as in findScope.
        return ComponentCallbackExtKt.getKoin(component).getOrCreateScope(KoinScopeComponentKt.getScopeId(component), KoinScopeComponentKt.getScopeName(component), source);
    }

    /**
     * Default-argument bridge: when bit 1 of mask is set, source is replaced with null; marker is
     * not read. Example: mask 1 calls resolveScope(component, null).
     */
    public static Scope resolveScope$default(ComponentCallbacks componentCallbacks, Object source, int mask, Object marker) {
        if ((mask & 1) != 0) {
            source = null;
        }
        return resolveScope(componentCallbacks, source);
    }

    /**
     * Holds the component for scopeLazy. invoke returns a registered scope if there is one, and
     * otherwise creates one with no source.
     */
    private static final class GetOrCreateScopeLambda<T extends ComponentCallbacks> extends Lambda<Scope> implements Function0<Scope> {
        final T target;

        public GetOrCreateScopeLambda(T target) {
            super(0);
            this.target = target;
        }

        @Override
        @NotNull
        public final Scope invoke() {
            Scope scope = ComponentScopesKt.findScope(this.target);
            return scope == null ? ComponentScopesKt.resolveScope$default(this.target, null, 1, null) : scope;
        }
    }

    /**
     * Holds the component for newScopeLazy and calls resolveScope with a null source on every
     * invoke.
     */
    private static final class NewScopeLambda<T extends ComponentCallbacks> extends Lambda<Scope> implements Function0<Scope> {
        final T target;

        public NewScopeLambda(T target) {
            super(0);
            this.target = target;
        }

        @Override
        @NotNull
        public final Scope invoke() {
            return ComponentScopesKt.resolveScope$default(this.target, null, 1, null);
        }
    }
}
