/*
 * Declares typed fields for the views of the edit form layout, plus static factories that delegate
 * to the data binding library. The library picks the concrete subclass for R.layout.edit_form, and
 * its result is cast to this type. Subclasses supply the views through the constructor, and the
 * overloads without a component argument forward to the deprecated ones that take it.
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

public abstract class EditFormBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText inputEdit;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView helperView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * The field-count argument goes to ViewDataBinding and sizes its table of observed local fields.
   * View arguments arrive in title, subtitle, separator, input, helper, layout order, which
   * differs from the field declarations.
   */
  public EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleView, TextView subtitleView, View separatorView,
      TextInputEditText inputEdit, TextView helperView, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.separatorView = separatorView;
    this.inputEdit = inputEdit;
    this.helperView = helperView;
    this.inputLayout = inputLayout;
  }

  public static EditFormBinding bind(@NonNull View view) {
    // The default component from DataBindingUtil.getDefaultComponent() is used for all overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFormBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class by this layout id, so the cast holds only if
    // the view was inflated from edit_form.
    return (EditFormBinding) ViewDataBinding.bind(component, view, R.layout.edit_form);
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates and binds in one step; the root is added to parent only when attachToParent is
    // true.
    return (EditFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_form, parent,
        attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no container layout params.
    return (EditFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_form, null,
        false, component);
  }
}
