/*
 * Abstract data binding for the loading_grid layout. It holds a search field, three
 * VerticalGridViews, category buttons, two progress indicators and a nested FooterBinding toolbar.
 * Instances come from the inflate and bind overloads, which pass the loading_grid layout id to
 * ViewDataBinding and use DataBindingUtil's default component when none is given. A concrete
 * subclass supplies the views through the constructor, which stores each one in a final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.airbnb.lottie.LottieAnimationView;

import com.example.purpleiptv.R;

public abstract class LoadingGridBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnNextCategory;

  @NonNull
  public final VerticalGridView vgvCatchupDesc;

  @NonNull
  public final ImageView btnPrevCategory;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final View layoutTop;

  /**
   * A nested binding, not a view: the toolbar's children are reached through its own fields.
   */
  @NonNull
  public final FooterBinding toolbar;

  @NonNull
  public final TextView txtNoDataForCatchUpDesc;

  @NonNull
  public final View layoutDetailsBottom;

  @NonNull
  public final LottieAnimationView catchUpProgress;

  @NonNull
  public final VerticalGridView vgvChannelList;

  @NonNull
  public final ImageView btnClearSearch;

  @NonNull
  public final View bgHeader;

  @NonNull
  public final ProgressBar progressLoadCatchup;

  @NonNull
  public final VerticalGridView vgvCatchupDate;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final TextView txtNoDataforChannelVgv;

  @NonNull
  public final TextView txtCategoryType;

  /**
   * Parameters are stored under fields with other names, so arguments must follow this parameter
   * list. closeImage becomes btnPrevCategory, backImage becomes btnNextCategory, logoImage becomes
   * btnClearSearch, overlayView becomes bgHeader and dividerView becomes layoutTop.
   */
  public LoadingGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, ImageView closeImage, ImageView backImage, ImageView logoImage,
      LottieAnimationView loadingAnimation, EditText searchInput, FooterBinding headerBinding,
      View dividerView, LinearLayout buttonLayout, ConstraintLayout contentLayout, View footerView,
      ProgressBar progressBar, TextView titleText, TextView subtitleText, TextView footerText,
      VerticalGridView leftGrid, VerticalGridView rightGrid, VerticalGridView bottomGrid) {
    // _localFieldCount is forwarded unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextCategory = backImage;
    this.vgvCatchupDesc = bottomGrid;
    this.btnPrevCategory = closeImage;
    this.layoutContent = contentLayout;
    this.buttonLayout = buttonLayout;
    this.layoutTop = dividerView;
    this.toolbar = headerBinding;
    // footerText fills the no-data label for the description grid, and subtitleText, assigned
    // below, fills the one for the channel grid.
    this.txtNoDataForCatchUpDesc = footerText;
    this.layoutDetailsBottom = footerView;
    // The Lottie animation goes here, while the plain ProgressBar parameter fills
    // progressLoadCatchup.
    this.catchUpProgress = loadingAnimation;
    // The three grids map by position: leftGrid to vgvChannelList, rightGrid to vgvCatchupDate and
    // bottomGrid to vgvCatchupDesc.
    this.vgvChannelList = leftGrid;
    this.btnClearSearch = logoImage;
    this.bgHeader = overlayView;
    this.progressLoadCatchup = progressBar;
    this.vgvCatchupDate = rightGrid;
    this.edtSearch = searchInput;
    this.txtNoDataforChannelVgv = subtitleText;
    // titleText fills txtCategoryType.
    this.txtCategoryType = titleText;
  }

  @NonNull
  public static LoadingGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false makes inflateInternal return the new, detached root's
    // binding, typed by the explicit type argument.
    return ViewDataBinding.<LoadingGridBinding>inflateInternal(inflater, R.layout.loading_grid, null, false, component);
  }

  @NonNull
  public static LoadingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through unchanged, so whether the root joins parent is decided
    // inside inflateInternal.
    return ViewDataBinding.<LoadingGridBinding>inflateInternal(inflater, R.layout.loading_grid, parent, attachToParent, component);
  }

  public static LoadingGridBinding bind(@NonNull View view) {
    // Uses the default component, so it matches bind(view, component) called with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind checks the view against the loading_grid layout id; the cast assumes it
    // returns this type.
    return (LoadingGridBinding)bind(component, view, R.layout.loading_grid);
  }
}
