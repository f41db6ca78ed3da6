/*
 * Abstract data-binding base for the leanback_browse layout, exposing thirteen typed view
 * references that a subclass passes to the constructor. Its static inflate and bind overloads
 * route through ViewDataBinding. The overloads without a component argument fill in
 * DataBindingUtil's default component, then delegate to the deprecated overloads that take one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

public abstract class LeanbackBrowseBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView backgroundImage;

  @androidx.annotation.NonNull
  public final View dividerView;

  @androidx.annotation.NonNull
  public final ImageView headerImage;

  @androidx.annotation.NonNull
  public final ImageView btnPlay;

  @androidx.annotation.NonNull
  public final TextView headerText;

  @androidx.annotation.NonNull
  public final ConstraintLayout headerLayout;

  @androidx.annotation.NonNull
  public final HorizontalGridView hgvCast;

  @androidx.annotation.NonNull
  public final ImageView imgBack;

  @androidx.annotation.NonNull
  public final ImageView imgTitleLogo;

  @androidx.annotation.NonNull
  public final TextView txtTitleShowDetails;

  @androidx.annotation.NonNull
  public final TextView subtitleText;

  @androidx.annotation.NonNull
  public final TextView statusText;

  @androidx.annotation.NonNull
  public final TextView txtCastTitle;

  /**
   * Views are assigned by argument position, and several parameter names differ from the fields
   * they fill. footerImage becomes btnPlay, rowsGrid becomes hgvCast, leftImage and rightImage
   * become imgBack and imgTitleLogo, titleText becomes txtTitleShowDetails, and footerText becomes
   * txtCastTitle. Callers must keep this order, because swapping two arguments of the same type
   * compiles but binds the wrong views.
   */
  public LeanbackBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, View dividerView, ImageView headerImage, ImageView footerImage,
      TextView headerText, ConstraintLayout headerLayout, HorizontalGridView rowsGrid,
      ImageView leftImage, ImageView rightImage, TextView titleText, TextView subtitleText,
      TextView statusText, TextView footerText) {
    // _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.dividerView = dividerView;
    this.headerImage = headerImage;
    this.btnPlay = footerImage;
    this.headerText = headerText;
    this.headerLayout = headerLayout;
    this.hgvCast = rowsGrid;
    this.imgBack = leftImage;
    this.imgTitleLogo = rightImage;
    this.txtTitleShowDetails = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.txtCastTitle = footerText;
  }

  @androidx.annotation.NonNull
  public static LeanbackBrowseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent() so callers without their own binding component get a
    // shared default.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LeanbackBrowseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<LeanbackBrowseBinding>inflateInternal(inflater, com.example.purpleiptv.R.layout.leanback_browse, null, false, component);
  }

  @androidx.annotation.NonNull
  public static LeanbackBrowseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LeanbackBrowseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // root and attachToRoot pass straight to inflateInternal, which performs any attaching.
    return ViewDataBinding.<LeanbackBrowseBinding>inflateInternal(inflater, com.example.purpleiptv.R.layout.leanback_browse, root, attachToRoot, component);
  }

  public static LeanbackBrowseBinding bind(@androidx.annotation.NonNull View view) {
    // Uses the same default-component fallback as the inflate overloads.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeanbackBrowseBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the layout id; the cast narrows it to
    // this type.
    return (LeanbackBrowseBinding) ViewDataBinding.bind(component, view, com.example.purpleiptv.R.layout.leanback_browse);
  }
}
