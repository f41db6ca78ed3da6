/*
 * Provides deprecated helpers around Koin's ViewModelParameter and AndroidX's ViewModelProvider.
 * The first picks the factory type based on whether saved-state inputs are present. The second
 * picks a keyed or default store lookup based on whether a qualifier is set.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.StateViewModelFactory;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.Deprecated;

import kotlin.jvm.internal.Intrinsics;
import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.androidx.viewmodel.factory.DefaultViewModelFactory;
import org.koin.core.annotation.KoinInternalApi;
import org.koin.core.scope.Scope;

public final class ViewModelExtensionsKt {
    @Deprecated(message = "Deprecated API in favor of KoinViewModelFactory")
    @KoinInternalApi
    @NotNull
    public static final <T extends ViewModel> ViewModelProvider.Factory viewModelFactory(@NotNull Scope scope, @NotNull ViewModelParameter<T> viewModelParameters) {
        // Each check throws at once on a null argument; the receiver is reported under the name
        // "<this>" in the message.
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(viewModelParameters, "viewModelParameters");
        // DefaultViewModelFactory is used if either registryOwner or state is null. StateViewModelFactory is used only when both are
        // present.
        if (viewModelParameters.getRegistryOwner() == null || viewModelParameters.getState() == null) {
            return new DefaultViewModelFactory<>(scope, viewModelParameters);
        }
        return new StateViewModelFactory<>(scope, viewModelParameters);
    }

    @Deprecated(message = "Deprecated API in favor of KoinViewModelFactory")
    @KoinInternalApi
    @NotNull
    public static final <T extends ViewModel> T getViewModel(@NotNull ViewModelProvider provider, @NotNull ViewModelParameter<T> viewModelParameters) {
        // Both arguments are checked for null before the class or qualifier is read.
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(viewModelParameters, "viewModelParameters");
        Class clazz = kotlin.jvm.JvmClassMappingKt.getJavaClass(viewModelParameters.getClazz());
        // With a qualifier, its toString() result becomes the store key, so instances of the same
        // class under different qualifiers are stored apart. Without a qualifier, the provider's
        // default key for the class is used.
        if (viewModelParameters.getQualifier() != null) {
            // The cast to T is unchecked; it relies on the provider returning an instance of
            // clazz.
            return (T) provider.get(viewModelParameters.getQualifier().toString(), clazz);
        }
        return (T) provider.get(clazz);
    }
}
