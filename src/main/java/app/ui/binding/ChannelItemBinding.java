/*
 * Declares typed handles to the channel item layout's four icons, its root, a text row and a
 * title, built through the data binding runtime rather than by direct lookup. Every inflate and
 * bind overload ends in ViewDataBinding, and the shorter overloads supply the default binding
 * component from DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public abstract class ChannelItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final LinearLayout textRow;

  @NonNull
  public final TextView itemTitle;

  /**
   * _localFieldCount goes to the base class, which sizes its table of observed fields from it. The
   * view references are only stored.
   */
  public ChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconStart, ImageView iconEnd, ImageView iconTop, ImageView iconBottom,
      ConstraintLayout itemRoot, LinearLayout textRow, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.iconTop = iconTop;
    this.iconBottom = iconBottom;
    this.itemRoot = itemRoot;
    this.textRow = textRow;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the channel item layout and returns the binding the runtime creates
    // for it. It attaches the view to parent only when attachToParent is true.
    return ViewDataBinding.<ChannelItemBinding>inflateInternal(inflater, R.layout.channel_item, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<ChannelItemBinding>inflateInternal(inflater, R.layout.channel_item, null, false, component);
  }

  public static ChannelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime looks up or creates the binding for this view and layout. The cast assumes the
    // view was inflated from the channel item layout.
    return (ChannelItemBinding)bind(component, view, R.layout.channel_item);
  }
}
