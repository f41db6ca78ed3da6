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

import g3.j_2;

import w.o0_2;
import w.q0_2;

/**
 * Base binding for edit_form; the constructor takes views in a different order from the field
 * declarations, so subclasses must follow the parameter list.
 */
public abstract class EditFormBinding extends ViewDataBinding {
  @o0_2
  public final ConstraintLayout rootLayout;

  @o0_2
  public final TextInputEditText inputEdit;

  @o0_2
  public final TextInputLayout inputLayout;

  @o0_2
  public final TextView helperView;

  @o0_2
  public final View separatorView;

  @o0_2
  public final TextView subtitleView;

  @o0_2
  public final TextView titleView;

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

  public static EditFormBinding bind(@o0_2 View view) {
    // The default component from j_2.i() is used for all overloads that take none.
    return bind(view, j_2.i());
  }

  @Deprecated
  public static EditFormBinding bind(@o0_2 View view, @q0_2 Object component) {
    // Returns the binding for a view already inflated from edit_form; a different layout gives
    // ClassCastException.
    return (EditFormBinding) ViewDataBinding.bind(component, view, R.layout.edit_form);
  }

  @o0_2
  public static EditFormBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, j_2.i());
  }

  @o0_2
  public static EditFormBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, j_2.i());
  }

  @Deprecated
  @o0_2
  public static EditFormBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent, @q0_2 Object component) {
    // Data binding handles attaching to parent when attachToParent is true.
    return (EditFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_form, parent,
        attachToParent, component);
  }

  @Deprecated
  @o0_2
  public static EditFormBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    // Inflates detached with no parent, so XML root layout params are not applied.
    return (EditFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_form, null,
        false, component);
  }
}
