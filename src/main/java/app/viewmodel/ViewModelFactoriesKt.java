package app.viewmodel;

import androidx.lifecycle.r_2;
import androidx.lifecycle.w_2;

import androidx.lifecycle.ViewModel;
import b5.t0_2;

import java.lang.reflect.Constructor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import w.l0_2;

import xo.h1_2;
import xo.k0_2;
import xo.o0_2;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoriesKt {
    @qw.b_2
    @NotNull
    @l0_2
    public static final <T extends ViewModel> k0_2<T> resolveViewModel(@NotNull iq.d_2<T> vmClass, @NotNull kotlin.jvm.functions.Function0<? extends t0_2> viewModelStore, @Nullable String key, @NotNull kotlin.jvm.functions.Function0<? extends k5.a_2> extras, @Nullable ax.a_2 qualifier, @NotNull cx.a_2 scope, @Nullable kotlin.jvm.functions.Function0<? extends zw.a_2> parameters) {
        // Only the non-null parameters are checked; key, qualifier and parameters may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vmClass, "vmClass");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelStore, "viewModelStore");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extras, "extras");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        // Creates the view model only when the lazy value is first read.
        final class ResolveViewModelFunction extends Lambda<T> implements kotlin.jvm.functions.Function0<T> {
            final kotlin.jvm.functions.Function0<k5.a_2> $extras;
            final String $key;
            final ax.a_2 $qualifier;
            final cx.a_2 $scope;
            final kotlin.jvm.functions.Function0<zw.a_2> $parameters;
            final kotlin.jvm.functions.Function0<t0_2> $viewModelStore;
            final iq.d_2<T> $vmClass;

            ResolveViewModelFunction(iq.d_2<T> vmClass, kotlin.jvm.functions.Function0<? extends t0_2> viewModelStore, String key, kotlin.jvm.functions.Function0<? extends k5.a_2> extras, ax.a_2 qualifier, cx.a_2 scope, kotlin.jvm.functions.Function0<? extends zw.a_2> parameters) {
                super(0);
                this.$vmClass = vmClass;
                this.$viewModelStore = (kotlin.jvm.functions.Function0<t0_2>) viewModelStore;
                this.$key = key;
                this.$extras = (kotlin.jvm.functions.Function0<k5.a_2>) extras;
                this.$qualifier = qualifier;
                this.$scope = scope;
                this.$parameters = (kotlin.jvm.functions.Function0<zw.a_2>) parameters;
            }

            @Override
            @NotNull
            public final T invoke() {
                // The store and extras suppliers run here, on first read, not when
                // resolveViewModel is called. The parameters supplier is handed on without being
                // invoked.
                return ViewModelFactoriesKt.createViewModel(this.$vmClass, this.$viewModelStore.invoke(), this.$key, this.$extras.invoke(), this.$qualifier, this.$scope, this.$parameters);
            }
        }
        return xo.l0_2.b(o0_2.NONE, new ResolveViewModelFunction(vmClass, viewModelStore, key, extras, qualifier, scope, parameters));
    }

    /**
     * Each mask bit nulls one optional argument: 4 clears key, 16 clears qualifier and 64 clears
     * parameters. For example, mask 20 (4 | 16) clears key and qualifier.
     */
    public static k0_2 resolveViewModel$default(iq.d_2 vmClass, kotlin.jvm.functions.Function0 viewModelStore, String key, kotlin.jvm.functions.Function0 extras, ax.a_2 qualifier, cx.a_2 scope, kotlin.jvm.functions.Function0 parameters, int mask, Object marker) {
        if ((mask & 4) != 0) {
            key = null;
        }
        if ((mask & 16) != 0) {
            qualifier = null;
        }
        if ((mask & 64) != 0) {
            parameters = null;
        }
        return resolveViewModel(vmClass, viewModelStore, key, extras, qualifier, scope, parameters);
    }

    @qw.b_2
    @h1_2
    public static final <T extends ViewModel> boolean hasSavedStateHandleConstructor(@NotNull Class<T> cls) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cls, "<this>");
        // The class needs at least one public constructor, or indexing constructors[0] throws.
        Constructor<?>[] constructors = cls.getConstructors();
        boolean found = false;
        // Only the first public constructor is inspected.
        Class[] parameterTypes = constructors[0].getParameterTypes();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parameterTypes, "constructors[0].parameterTypes");
        // Stops at the first parameter whose type matches r_2.class. A constructor with no
        // parameters gives false.
        for (Class parameterType : parameterTypes) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(parameterType, r_2.class)) {
                found = true;
                break;
            }
        }
        return found;
    }

    @qw.b_2
    @NotNull
    public static final <T extends ViewModel> T createViewModel(@NotNull iq.d_2<T> vmClass, @NotNull t0_2 viewModelStore, @Nullable String key, @NotNull k5.a_2 extras, @Nullable ax.a_2 qualifier, @NotNull cx.a_2 scope, @Nullable kotlin.jvm.functions.Function0<? extends zw.a_2> parameters) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vmClass, "vmClass");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelStore, "viewModelStore");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extras, "extras");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        Class clazz = wp.b_2.d(vmClass);
        nw.b_2 factory = new nw.b_2(vmClass, scope, qualifier, parameters);
        // The factory carries scope, qualifier and parameters, while the provider pairs it with
        // the store and extras.
        w_2 provider = new w_2(viewModelStore, factory, extras);
        // A non-null key goes to the keyed b lookup, and null falls back to a.
        return key != null ? (T) provider.b(key, clazz) : (T) provider.a(clazz);
    }

    /**
     * Uses the same mask bits as resolveViewModel$default: 4 for key, 16 for qualifier and 64 for
     * parameters.
     */
    public static ViewModel createViewModel$default(iq.d_2 vmClass, t0_2 viewModelStore, String key, k5.a_2 extras, ax.a_2 qualifier, cx.a_2 scope, kotlin.jvm.functions.Function0 parameters, int mask, Object marker) {
        if ((mask & 4) != 0) {
            key = null;
        }
        if ((mask & 16) != 0) {
            qualifier = null;
        }
        if ((mask & 64) != 0) {
            parameters = null;
        }
        return createViewModel(vmClass, viewModelStore, key, extras, qualifier, scope, parameters);
    }
}
