package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import g3.j_2;

import w.o0_2;
import w.q0_2;

/**
 * Base binding for login_form; the generated subclass supplies the views in the constructor's
 * order, which differs from the field order.
 */
public abstract class LoginFormBinding extends ViewDataBinding {
  @o0_2
  public final TextView descriptionView;

  @o0_2
  public final TextView titleView;

  @o0_2
  public final TextInputEditText emailInput;

  @o0_2
  public final TextInputEditText nameInput;

  @o0_2
  public final TextInputEditText passwordInput;

  /**
   * Included layout with its own binding; a subclass may pass null when the include is absent.
   */
  @o0_2
  public final FooterBinding toolbar;

  @o0_2
  public final TextInputLayout emailLayout;

  @o0_2
  public final TextView errorView;

  @o0_2
  public final TextInputLayout nameLayout;

  @o0_2
  public final TextInputLayout passwordLayout;

  @o0_2
  public final TextView submitView;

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

  public static LoginFormBinding bind(@o0_2 View view) {
    // Uses the binding component from j_2.i() as the default for every overload without one.
    return bind(view, j_2.i());
  }

  @Deprecated
  public static LoginFormBinding bind(@o0_2 View view, @q0_2 Object component) {
    // Throws ClassCastException if the view was inflated from a layout whose binding is not a
    // LoginFormBinding.
    return (LoginFormBinding) ViewDataBinding.bind(component, view, R.layout.login_form);
  }

  @o0_2
  public static LoginFormBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, j_2.i());
  }

  @o0_2
  public static LoginFormBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, j_2.i());
  }

  @Deprecated
  @o0_2
  public static LoginFormBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent, @q0_2 Object component) {
    // Choosing whether to attach to parent is left to the data binding library.
    return (LoginFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_form, parent,
        attachToParent, component);
  }

  @Deprecated
  @o0_2
  public static LoginFormBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    // With no parent, layout params from the root element are not applied by the inflater.
    return (LoginFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_form, null,
        false, component);
  }
}
