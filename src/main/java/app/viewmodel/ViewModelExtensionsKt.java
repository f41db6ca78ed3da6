package app.viewmodel;

import androidx.lifecycle.w_2;

import b5.n0_2;
import b5.q0_2;

import rv.l_2;

import xo.o_2;

import yp.l0_2;

public final class ViewModelExtensionsKt {
    @o_2(message = "Deprecated API in favor of KoinViewModelFactory")
    @qw.b_2
    @l_2
    public static final <T extends q0_2> w_2.b_2 viewModelFactory(@l_2 cx.a_2 scope, @l_2 ViewModelParameters<T> viewModelParameters) {
        l0_2.p(scope, "<this>");
        l0_2.p(viewModelParameters, "viewModelParameters");
        // nw.a_2 is used if either stateOwner or state is null. n0_2 is used only when both are
        // present.
        if (viewModelParameters.getStateOwner() == null || viewModelParameters.getState() == null) {
            return new nw.a_2<>(scope, viewModelParameters);
        }
        return new n0_2<>(scope, viewModelParameters);
    }

    @o_2(message = "Deprecated API in favor of KoinViewModelFactory")
    @qw.b_2
    @l_2
    public static final <T extends q0_2> T getViewModel(@l_2 w_2 provider, @l_2 ViewModelParameters<T> viewModelParameters) {
        l0_2.p(provider, "<this>");
        l0_2.p(viewModelParameters, "viewModelParameters");
        Class clazz = wp.b_2.d(viewModelParameters.getViewModelClass());
        // The qualifier's toString() becomes the provider key, so qualifiers whose strings are
        // equal share one key.
        if (viewModelParameters.getQualifier() != null) {
            return (T) provider.b(viewModelParameters.getQualifier().toString(), clazz);
        }
        return (T) provider.a(clazz);
    }
}
