/*
 * Holds the five views of the list_row layout and makes instances through static factories. Every
 * factory routes to the data binding library's inflateInternal or bind with that layout id. The
 * overloads without a component argument supply DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public abstract class ListRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView label;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView arrowIcon;

    /**
     * The order after _localFieldCount is fixed: image view, container, label, divider, arrow
     * icon. A caller that passes the views in another order stores them in the wrong fields.
     */
    public ListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ImageView imageView, ConstraintLayout container, TextView label, View divider,
                          ImageView arrowIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.label = label;
        this.divider = divider;
        this.arrowIcon = arrowIcon;
    }

    @NonNull
    public static ListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and attachToRoot
        // false. The row is therefore detached, and its root layout parameters are not resolved
        // against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListRowBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListRowBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic, so its result comes back as this type without an explicit
        // cast here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_row, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_row, null, false, component);
    }

    public static ListRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListRowBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view already inflated from list_row. The cast fails if the
        // library yields a binding of another class for that view.
        return (ListRowBinding) ViewDataBinding.bind(component, view, R.layout.list_row);
    }
}
