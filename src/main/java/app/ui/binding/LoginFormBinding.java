/*
 * Declares typed fields for the login form's views, including a nested FooterBinding for the
 * toolbar, plus static factories that delegate to the data binding library for
 * R.layout.login_form. ExtendedInfoBinding extends it and fills every field from its slot array.
 * Factories without a component argument use the default one and forward to the deprecated
 * overloads that accept it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LoginFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final FooterBinding toolbar;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView errorView;

  /**
   * ExtendedInfoBinding fills this from the view with id name_field.
   */
  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView submitView;

  /**
   * Subclasses must follow this argument order. It matches the field declarations, not the slot
   * numbers ExtendedInfoBinding uses.
   */
  public LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionView, TextView titleView, TextInputEditText emailInput,
      TextInputEditText nameInput, TextInputEditText passwordInput, FooterBinding toolbar,
      TextInputLayout emailLayout, TextView errorView, TextInputLayout nameLayout,
      TextInputLayout passwordLayout, TextView submitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.titleView = titleView;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.passwordInput = passwordInput;
    this.toolbar = toolbar;
    this.emailLayout = emailLayout;
    this.errorView = errorView;
    this.nameLayout = nameLayout;
    this.passwordLayout = passwordLayout;
    this.submitView = submitView;
  }

  public static LoginFormBinding bind(@NonNull View view) {
    // Uses the binding component from DataBindingUtil.getDefaultComponent() as the default for every overload without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFormBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class by layout id, so the cast holds only for
    // views inflated from login_form.
    return (LoginFormBinding) ViewDataBinding.bind(component, view, R.layout.login_form);
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the four-argument deprecated overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates and binds in one call; the root joins parent only when attachToParent is true.
    return (LoginFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_form, parent,
        attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root has no container layout params.
    return (LoginFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_form, null,
        false, component);
  }
}
