/*
 * Holds typed references to the views of R.layout.login: a text input with its layout, title,
 * subtitle, error and helper text, plus the binding of an included layout. Creation goes through
 * the static overloads. inflate ends in ViewDataBinding.inflateInternal and bind ends in
 * ViewDataBinding.bind, both with R.layout.login. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextInputEditText inputField;
    /**
     * A FooterBinding, the same type PlayerBinding builds from its includeFooter view, not a View;
     * reach its views through its own fields.
     */
    @NonNull
    public final FooterBinding appBarBinding;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final TextView helperView;

    /**
     * Arguments after i go to the fields in declaration order, so appBarBinding is the fourth and
     * must already be a bound FooterBinding.
     */
    public LoginBinding(Object obj, View view, int i, TextView titleView, TextView subtitleView, TextInputEditText inputField, FooterBinding appBarBinding, TextInputLayout inputLayout, TextView errorView, TextView helperView) {
        super(obj, view, i);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.inputField = inputField;
        this.appBarBinding = appBarBinding;
        this.inputLayout = inputLayout;
        this.errorView = errorView;
        this.helperView = helperView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true the inflated root is added to viewGroup; with z false, viewGroup only
        // supplies layout parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LoginBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.login, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (LoginBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.login, null, false, obj);
    }

    public static LoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding bind(@NonNull View view, @Nullable Object obj) {
        // view must be the root of an already inflated login layout.
        return (LoginBinding) ViewDataBinding.bind(obj, view, R.layout.login);
    }
}
