/*
 * Holds typed references to the views of R.layout.settings: three text inputs with their
 * TextInputLayouts, four text views, a submit text view and the binding of an included footer
 * layout. The constructor only stores the references. The static overloads create or attach the
 * binding through ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.settings,
 * using DataBindingUtil.getDefaultComponent() when no component is passed.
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

import com.example.purpleiptv.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText emailField;
    @NonNull
    public final TextInputEditText passwordField;
    @NonNull
    public final TextInputEditText confirmField;
    /**
     * A FooterBinding, not a View; its views are reached through that binding's own fields.
     */
    @NonNull
    public final FooterBinding appBarBinding;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextInputLayout confirmLayout;
    @NonNull
    public final TextView submitView;

    /**
     * Parameters are stored by position, not by name. The three TextInputEditText arguments named
     * titleView, labelView and hintView become emailField, passwordField and confirmField. The
     * TextView arguments titleView1, labelView1 and hintView1 become titleView, labelView and
     * hintView. Keep that order when calling it.
     */
    public SettingsBinding(Object obj, View view, int i, TextInputEditText titleView, TextInputEditText labelView, TextInputEditText hintView, FooterBinding appBarBinding, TextView titleView1, TextView labelView1, TextView hintView1, TextView errorView, TextInputLayout emailLayout,
            TextInputLayout passwordLayout, TextInputLayout confirmLayout, TextView submitView) {
        super(obj, view, i);
        this.emailField = titleView;
        this.passwordField = labelView;
        this.confirmField = hintView;
        this.appBarBinding = appBarBinding;
        this.titleView = titleView1;
        this.labelView = labelView1;
        this.hintView = hintView1;
        this.errorView = errorView;
        // The three TextInputLayouts follow in the same email, password, confirm order as the edit
        // fields above.
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.confirmLayout = confirmLayout;
        this.submitView = submitView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true the root is added to viewGroup; with z false, viewGroup only supplies layout
        // parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (SettingsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.settings, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (SettingsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.settings, null, false, obj);
    }

    public static SettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsBinding bind(@NonNull View view, @Nullable Object obj) {
        // view must be the root of an already inflated settings layout; the result is cast to
        // SettingsBinding.
        return (SettingsBinding) ViewDataBinding.bind(obj, view, R.layout.settings);
    }
}
