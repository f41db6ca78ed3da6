package app.viewmodel;

import androidx.lifecycle.w_2;

import b5.n0_2;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.Deprecated;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelExtensionsKt {
    @Deprecated(message = "Deprecated API in favor of KoinViewModelFactory")
    @qw.b_2
    @NotNull
    public static final <T extends ViewModel> w_2.b_2 viewModelFactory(@NotNull cx.a_2 scope, @NotNull ViewModelParameters<T> viewModelParameters) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(viewModelParameters, "viewModelParameters");
        // nw.a_2 is used if either stateOwner or state is null. n0_2 is used only when both are
        // present.
        if (viewModelParameters.getStateOwner() == null || viewModelParameters.getState() == null) {
            return new nw.a_2<>(scope, viewModelParameters);
        }
        return new n0_2<>(scope, viewModelParameters);
    }

    @Deprecated(message = "Deprecated API in favor of KoinViewModelFactory")
    @qw.b_2
    @NotNull
    public static final <T extends ViewModel> T getViewModel(@NotNull w_2 provider, @NotNull ViewModelParameters<T> viewModelParameters) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(viewModelParameters, "viewModelParameters");
        Class clazz = wp.b_2.d(viewModelParameters.getViewModelClass());
        // The qualifier's toString() becomes the provider key, so qualifiers whose strings are
        // equal share one key.
        if (viewModelParameters.getQualifier() != null) {
            return (T) provider.b(viewModelParameters.getQualifier().toString(), clazz);
        }
        return (T) provider.a(clazz);
    }
}
