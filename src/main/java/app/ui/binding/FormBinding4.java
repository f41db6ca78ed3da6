/*
 * Declares the field set for the form layout as a data-binding class: a username and password
 * input pair with their TextInputLayouts, an included header binding, and several text views. The
 * static inflate and bind methods all reach the data-binding library with the form layout id and
 * either the default or a caller-supplied binding component. The library then creates the concrete
 * subclass, whose constructor fills these final fields.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding4 extends ViewDataBinding {
  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final TextInputEditText passwordInput;

  /**
   * Holds the binding of an included layout rather than a plain view, so that layout's own
   * children are reached through it.
   */
  @NonNull
  public final IncludeItemBinding headerInclude;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView actionText;

  /**
   * Only stores the references. _localFieldCount tells the base class how many observable fields
   * it tracks, and FormBindingImpl passes 0.
   */
  public FormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText usernameInput, TextInputEditText passwordInput,
      IncludeItemBinding headerInclude, TextView titleText, TextView subtitleText,
      TextView helperText, TextView footerText, TextInputLayout usernameLayout,
      TextInputLayout passwordLayout, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.headerInclude = headerInclude;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.helperText = helperText;
    this.footerText = footerText;
    this.usernameLayout = usernameLayout;
    this.passwordLayout = passwordLayout;
    this.actionText = actionText;
  }

  @NonNull
  public static FormBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Returns the binding the library creates for the form layout. root supplies layout params
    // and, when attachToRoot is true, also receives the inflated view.
    return ViewDataBinding.inflateInternal(inflater, com.example.purpleiptv.R.layout.form, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FormBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument overload with no parent, so the root keeps no parent-derived
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, com.example.purpleiptv.R.layout.form, null, false, bindingComponent);
  }

  public static FormBinding4 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormBinding4 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The library returns a ViewDataBinding for this view and layout id, and the cast expects the
    // view to come from the form layout.
    return (FormBinding4)bind(bindingComponent, view, com.example.purpleiptv.R.layout.form);
  }
}
