/*
 * Holds the six views of the countdown dialog layout, which it gets either by inflating that
 * layout or by binding a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.countdown_dialog, and every bind overload ends in
 * the inherited bind. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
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

public abstract class CountdownDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDialogBtn1;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtDialogBtn2;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView timeText;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields.
   */
  public CountdownDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, View divider, TextView txtDialogTitle,
      TextView txtDialogBtn2, TextView timeText, TextView txtDialogBtn1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.txtDialogTitle = txtDialogTitle;
    this.txtDialogBtn2 = txtDialogBtn2;
    this.timeText = timeText;
    this.txtDialogBtn1 = txtDialogBtn1;
  }

  @NonNull
  public static CountdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CountdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return (CountdownDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.countdown_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CountdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the views detached, and the caller places them.
    return (CountdownDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.countdown_dialog, null, false, component);
  }

  public static CountdownDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountdownDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated countdown_dialog layout.
    return (CountdownDialogBinding)bind(component, view, R.layout.countdown_dialog);
  }
}
