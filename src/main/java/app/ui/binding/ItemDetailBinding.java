/*
 * Holds typed references to the views of the item_detail layout and creates them through the
 * data-binding library. Every inflate and bind overload ends in ViewDataBinding's inflateInternal
 * or bind with the item_detail layout id. The overloads without a component argument pass
 * DataBindingUtil's default component. The fields are final and are set once in the constructor,
 * which a concrete subclass calls after it has located the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public abstract class ItemDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView durationText;

  /**
   * Unlike the other fields, this is a nested FooterBinding wrapped around one child view, so that
   * child's own views are reached through it.
   */
  @NonNull
  public final FooterBinding headerBinding;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbImage;

  /**
   * Arguments follow this parameter list, not the field order: the subclass passes its slot-10
   * view first as countText and the divider last. _localFieldCount goes to the superclass
   * unchanged.
   */
  public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, TextView dateText, ImageView iconImage, ImageView thumbImage,
      FooterBinding headerBinding, TextView durationText, TextView ratingText,
      TextView statusText, TextView subtitleText, TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.dateText = dateText;
    this.divider = divider;
    this.durationText = durationText;
    this.headerBinding = headerBinding;
    this.iconImage = iconImage;
    this.ratingText = ratingText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.thumbImage = thumbImage;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type; a null parent
    // with attach false leaves the root detached.
    return ViewDataBinding.<ItemDetailBinding>inflateInternal(inflater, R.layout.item_detail, null, false, component);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, but with DataBindingUtil's default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed straight to inflateInternal, which decides whether the new root
    // joins parent.
    return ViewDataBinding.<ItemDetailBinding>inflateInternal(inflater, R.layout.item_detail, parent, attachToParent, component);
  }

  public static ItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind matches the view against the item_detail layout id, and the cast assumes
    // the binding it returns is of this type.
    return (ItemDetailBinding)bind(component, view, R.layout.item_detail);
  }
}
