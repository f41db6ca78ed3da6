/*
 * Abstract data-binding class for the simple_row layout, holding its container, divider and title
 * text view. The static bind and inflate overloads fill in the default component when none is
 * given. They end in ViewDataBinding.bind or inflateInternal with R.layout.simple_row and cast the
 * result back to this type. SkyHeaderBinding is one concrete subclass that supplies these views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public abstract class SimpleRowBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    /**
     * Subclasses must pass the container, divider and title in this order; SkyHeaderBinding passes
     * slot 0, slot 2 and slot 1 to match.
     */
    public SimpleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, View divider, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.titleText = titleText;
    }

    public static SimpleRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleRowBinding bind(@NonNull View view, @Nullable Object component) {
        return (SimpleRowBinding)bind(component, view, R.layout.simple_row);
    }

    @NonNull
    public static SimpleRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the application-wide default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimpleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SimpleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the row's root is added to parent, and parent also supplies the
        // layout parameters built for the root.
        return (SimpleRowBinding)inflateInternal(inflater, R.layout.simple_row, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static SimpleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so LayoutInflater builds no layout
        // parameters for the root from the XML.
        return (SimpleRowBinding)inflateInternal(inflater, R.layout.simple_row, null, false, component);
    }
}
