/*
 * Holds typed references to the vertical_list layout's views for AndroidX data binding: a Leanback
 * VerticalGridView, a plain View named emptyView, and a title TextView. The inflate and bind
 * overloads resolve the layout through ViewDataBinding and cast the result to this type. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the ones
 * that take one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.example.purpleiptv.R;

public abstract class VerticalListBinding extends ViewDataBinding {

    @NonNull
    public final VerticalGridView gridView;

    @NonNull
    public final View emptyView;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters arrive as emptyView, titleText, gridView, unlike the field order, so a subclass
     * must pass its views in this order.
     */
    public VerticalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               View emptyView, TextView titleText, VerticalGridView gridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.titleText = titleText;
        this.gridView = gridView;
    }

    @NonNull
    public static VerticalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerticalListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.vertical_list with no parent and returns the binding
        // the library maps to that layout; the cast throws ClassCastException if that binding is
        // not a VerticalListBinding.
        return (VerticalListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vertical_list, null,
                false, bindingComponent);
    }

    @NonNull
    public static VerticalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerticalListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object bindingComponent) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent of
        // the inflated view.
        return (VerticalListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vertical_list, root,
                attachToRoot, bindingComponent);
    }

    public static VerticalListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VerticalListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from vertical_list instead of inflating a new one.
        return (VerticalListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.vertical_list);
    }
}
