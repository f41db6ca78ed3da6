/*
 * Resolves Koin-backed AndroidX view models. resolveViewModel wraps the work in a Lazy whose first
 * read calls createViewModel. createViewModel builds a ViewModelProvider over the given store, a
 * KoinViewModelFactory and the creation extras, then fetches the instance under a key derived from
 * the optional key and qualifier. The $default variants fill in optional arguments from a bitmask
 * before delegating. hasSavedStateHandleConstructor reports whether a view model class takes a
 * SavedStateHandle in its first public constructor.
 */
package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.lang.reflect.Constructor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.annotation.MainThread;

import kotlin.PublishedApi;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.annotation.KoinInternalApi;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ViewModelFactoriesKt {
    /**
     * Nothing is resolved here. The store and extras suppliers are not called until the returned
     * Lazy is read, so they may depend on state that becomes ready later.
     */
    @KoinInternalApi
    @NotNull
    @MainThread
    public static final <T extends ViewModel> Lazy<T> resolveViewModel(@NotNull KClass<T> vmClass, @NotNull kotlin.jvm.functions.Function0<? extends ViewModelStore> viewModelStore, @Nullable String key, @NotNull kotlin.jvm.functions.Function0<? extends CreationExtras> extras, @Nullable Qualifier qualifier, @NotNull Scope scope, @Nullable kotlin.jvm.functions.Function0<? extends ParametersHolder> parameters) {
        // These checks throw on a null required argument; key, qualifier and parameters may be
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vmClass, "vmClass");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelStore, "viewModelStore");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extras, "extras");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        // Creates the view model only when the lazy value is first read.
        final class ResolveViewModelFunction extends Lambda<T> implements kotlin.jvm.functions.Function0<T> {
            final kotlin.jvm.functions.Function0<CreationExtras> $extras;
            final String $key;
            final Qualifier $qualifier;
            final Scope $scope;
            final kotlin.jvm.functions.Function0<ParametersHolder> $parameters;
            final kotlin.jvm.functions.Function0<ViewModelStore> $viewModelStore;
            final KClass<T> $vmClass;

            ResolveViewModelFunction(KClass<T> vmClass, kotlin.jvm.functions.Function0<? extends ViewModelStore> viewModelStore, String key, kotlin.jvm.functions.Function0<? extends CreationExtras> extras, Qualifier qualifier, Scope scope, kotlin.jvm.functions.Function0<? extends ParametersHolder> parameters) {
                // An arity of zero matches Function0; the casts below only narrow the wildcard
                // supplier types to the field types.
                super(0);
                this.$vmClass = vmClass;
                this.$viewModelStore = (kotlin.jvm.functions.Function0<ViewModelStore>) viewModelStore;
                this.$key = key;
                this.$extras = (kotlin.jvm.functions.Function0<CreationExtras>) extras;
                this.$qualifier = qualifier;
                this.$scope = scope;
                this.$parameters = (kotlin.jvm.functions.Function0<ParametersHolder>) parameters;
            }

            @Override
            @NotNull
            public final T invoke() {
                // The store and extras suppliers are called here, at first read. The parameters
                // supplier is passed on without being called.
                return ViewModelFactoriesKt.createViewModel(this.$vmClass, this.$viewModelStore.invoke(), this.$key, this.$extras.invoke(), this.$qualifier, this.$scope, this.$parameters);
            }
        }
        // NONE mode adds no locking, so the Lazy is meant to be read from one thread, as
        // @MainThread indicates. Concurrent first reads could run the initializer more than once.
        return kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ResolveViewModelFunction(vmClass, viewModelStore, key, extras, qualifier, scope, parameters));
    }

    /**
     * Bit i of mask stands for parameter i, so bits 4, 16 and 64 reset key, qualifier and
     * parameters to null. For example, a mask of 20 (4+16) nulls key and qualifier and keeps
     * parameters; marker is not read.
     */
    public static Lazy resolveViewModel$default(KClass vmClass, kotlin.jvm.functions.Function0 viewModelStore, String key, kotlin.jvm.functions.Function0 extras, Qualifier qualifier, Scope scope, kotlin.jvm.functions.Function0 parameters, int mask, Object marker) {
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

    @KoinInternalApi
    @PublishedApi
    public static final <T extends ViewModel> boolean hasSavedStateHandleConstructor(@NotNull Class<T> cls) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cls, "<this>");
        Constructor<?>[] constructors = cls.getConstructors();
        boolean found = false;
        // Only the first public constructor is inspected.
        Class[] parameterTypes = constructors[0].getParameterTypes();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parameterTypes, "constructors[0].parameterTypes");
        // Stops at the first parameter whose type matches SavedStateHandle.class. A constructor with no
        // parameters gives false.
        for (Class parameterType : parameterTypes) {
            // The match is exact, so a parameter typed as a subclass of SavedStateHandle does not
            // count.
            if (kotlin.jvm.internal.Intrinsics.areEqual(parameterType, SavedStateHandle.class)) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Each call builds a fresh factory and provider, but the provider returns any instance already
     * held in the store under the lookup key. The factory is used only when no instance is held.
     */
    @KoinInternalApi
    @NotNull
    public static final <T extends ViewModel> T createViewModel(@NotNull KClass<T> vmClass, @NotNull ViewModelStore viewModelStore, @Nullable String key, @NotNull CreationExtras extras, @Nullable Qualifier qualifier, @NotNull Scope scope, @Nullable kotlin.jvm.functions.Function0<? extends ParametersHolder> parameters) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vmClass, "vmClass");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelStore, "viewModelStore");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extras, "extras");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        // The Java class is what the provider's get methods take, and it supplies the canonical
        // name used in a qualified key.
        Class clazz = kotlin.jvm.JvmClassMappingKt.getJavaClass(vmClass);
        KoinViewModelFactory factory = new KoinViewModelFactory(vmClass, scope, qualifier, parameters);
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
        // A qualifier is folded into the lookup key. A non-null key goes to the keyed get lookup,
        // and null falls back to get(clazz).
        String vmKey = qualifier != null ? (key != null ? key : clazz.getCanonicalName()) + "_" + qualifier.getValue() : key;
        return vmKey != null ? (T) provider.get(vmKey, clazz) : (T) provider.get(clazz);
    }

    /**
     * The mask follows the same rule as resolveViewModel$default: bit 4 is key, 16 is qualifier
     * and 64 is parameters. A mask of 0 passes every argument through unchanged.
     */
    public static ViewModel createViewModel$default(KClass vmClass, ViewModelStore viewModelStore, String key, CreationExtras extras, Qualifier qualifier, Scope scope, kotlin.jvm.functions.Function0 parameters, int mask, Object marker) {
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
