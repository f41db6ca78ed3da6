/*
 * Declares typed fields for the nine views of the form layout and the static entry points that
 * create its binding. Every inflate and bind overload ends in the data binding library's
 * inflateInternal or bind with R.layout.form. The library picks the concrete binding class for
 * that layout and fills these fields through this constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FormBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  public FormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, View divider,
      TextInputEditText usernameInput, TextInputEditText passwordInput, TextView errorText,
      TextInputLayout usernameLayout, TextInputLayout passwordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.errorText = errorText;
    this.usernameLayout = usernameLayout;
    this.passwordLayout = passwordLayout;
  }

  @NonNull
  public static FormBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default component first, then goes through the component overload, which
    // inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.form into root as attachToRoot says and returns the binding
    // mapped to that layout. The type argument only fixes the static return type.
    return ViewDataBinding.<FormBinding3>inflateInternal(inflater, R.layout.form, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FormBinding3>inflateInternal(inflater, R.layout.form, null, false, component);
  }

  public static FormBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormBinding3 bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for R.layout.form to this type.
    return (FormBinding3)bind(component, view, R.layout.form);
  }
}
