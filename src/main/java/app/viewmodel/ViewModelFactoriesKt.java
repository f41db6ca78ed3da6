package app.viewmodel;

import androidx.lifecycle.r_2;
import androidx.lifecycle.w_2;

import b5.q0_2;
import b5.t0_2;

import java.lang.reflect.Constructor;

import rv.l_2;
import rv.m_2;

import w.l0_2;

import xo.h1_2;
import xo.k0_2;
import xo.o0_2;

import yp.n0_2;

public final class ViewModelFactoriesKt {
    @qw.b_2
    @l_2
    @l0_2
    public static final <T extends q0_2> k0_2<T> resolveViewModel(@l_2 iq.d_2<T> vmClass, @l_2 xp.a_2<? extends t0_2> viewModelStore, @m_2 String key, @l_2 xp.a_2<? extends k5.a_2> extras, @m_2 ax.a_2 qualifier, @l_2 cx.a_2 scope, @m_2 xp.a_2<? extends zw.a_2> parameters) {
        // Only the non-null parameters are checked; key, qualifier and parameters may be null.
        yp.l0_2.p(vmClass, "vmClass");
        yp.l0_2.p(viewModelStore, "viewModelStore");
        yp.l0_2.p(extras, "extras");
        yp.l0_2.p(scope, "scope");
        // Creates the view model only when the lazy value is first read.
        final class ResolveViewModelFunction extends n0_2<T> implements xp.a_2<T> {
            final xp.a_2<k5.a_2> $extras;
            final String $key;
            final ax.a_2 $qualifier;
            final cx.a_2 $scope;
            final xp.a_2<zw.a_2> $parameters;
            final xp.a_2<t0_2> $viewModelStore;
            final iq.d_2<T> $vmClass;

            ResolveViewModelFunction(iq.d_2<T> vmClass, xp.a_2<? extends t0_2> viewModelStore, String key, xp.a_2<? extends k5.a_2> extras, ax.a_2 qualifier, cx.a_2 scope, xp.a_2<? extends zw.a_2> parameters) {
                super(0);
                this.$vmClass = vmClass;
                this.$viewModelStore = (xp.a_2<t0_2>) viewModelStore;
                this.$key = key;
                this.$extras = (xp.a_2<k5.a_2>) extras;
                this.$qualifier = qualifier;
                this.$scope = scope;
                this.$parameters = (xp.a_2<zw.a_2>) parameters;
            }

            @Override
            @l_2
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
    public static k0_2 resolveViewModel$default(iq.d_2 vmClass, xp.a_2 viewModelStore, String key, xp.a_2 extras, ax.a_2 qualifier, cx.a_2 scope, xp.a_2 parameters, int mask, Object marker) {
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
    public static final <T extends q0_2> boolean hasSavedStateHandleConstructor(@l_2 Class<T> cls) {
        yp.l0_2.p(cls, "<this>");
        // The class needs at least one public constructor, or indexing constructors[0] throws.
        Constructor<?>[] constructors = cls.getConstructors();
        boolean found = false;
        // Only the first public constructor is inspected.
        Class[] parameterTypes = constructors[0].getParameterTypes();
        yp.l0_2.o(parameterTypes, "constructors[0].parameterTypes");
        // Stops at the first parameter whose type matches r_2.class. A constructor with no
        // parameters gives false.
        for (Class parameterType : parameterTypes) {
            if (yp.l0_2.g(parameterType, r_2.class)) {
                found = true;
                break;
            }
        }
        return found;
    }

    @qw.b_2
    @l_2
    public static final <T extends q0_2> T createViewModel(@l_2 iq.d_2<T> vmClass, @l_2 t0_2 viewModelStore, @m_2 String key, @l_2 k5.a_2 extras, @m_2 ax.a_2 qualifier, @l_2 cx.a_2 scope, @m_2 xp.a_2<? extends zw.a_2> parameters) {
        yp.l0_2.p(vmClass, "vmClass");
        yp.l0_2.p(viewModelStore, "viewModelStore");
        yp.l0_2.p(extras, "extras");
        yp.l0_2.p(scope, "scope");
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
    public static q0_2 createViewModel$default(iq.d_2 vmClass, t0_2 viewModelStore, String key, k5.a_2 extras, ax.a_2 qualifier, cx.a_2 scope, xp.a_2 parameters, int mask, Object marker) {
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
