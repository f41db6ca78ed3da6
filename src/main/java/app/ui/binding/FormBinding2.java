/*
 * Abstract data binding class for the form_panel layout that holds six typed view references:
 * title, subtitle, container, icon, label and value. The static inflateView and bindView overloads
 * all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the
 * shorter ones fill in DataBindingUtil's default component. Each result is cast to FormBinding2,
 * so the object the library builds for form_panel must be a subclass of it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FormBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView value;

    public FormBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
            TextView subtitleText, ConstraintLayout container, ImageView icon, TextView label, TextView value) {
        // The local field count tells the base class how many observable fields a subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.icon = icon;
        this.label = label;
        this.value = value;
    }

    @NonNull
    public static FormBinding2 inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default binding component.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormBinding2 inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FormBinding2 inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root, so root may be null only when
        // attachToRoot is false.
        return (FormBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.form_panel, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FormBinding2 inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the view is inflated detached and without parent layout
        // parameters.
        return (FormBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.form_panel, null, false, bindingComponent);
    }

    public static FormBinding2 bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FormBinding2 bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; the layout id tells the library which binding
        // class to build for it.
        return (FormBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.form_panel);
    }
}
