/*
 * Holds the detail screen layout's views in final fields, including a nested DetailBinding3 for an
 * included header, as an abstract ViewDataBinding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the detail_screen layout, and every bind overload ends in
 * the base bind with that same layout. Each returns the binding object the data binding library
 * creates for the layout. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so the deprecated component-taking versions are the path
 * all calls end in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public abstract class DetailScreenBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  /**
   * btnLiveTv, btnEpg, btnMovie and btnSeries start sets keyed by four name stems. The img,
   * imgDone, layoutProgress, progress and txt*Update fields below repeat those stems, so adding or
   * removing a stem means touching each set.
   */
  @NonNull
  public final TextView btnLiveTv;

  @NonNull
  public final TextView btnEpg;

  @NonNull
  public final TextView btnMovie;

  @NonNull
  public final TextView btnSeries;

  @NonNull
  public final ImageView imgLiveTv;

  @NonNull
  public final ImageView imgEpg;

  @NonNull
  public final ImageView imgMovie;

  @NonNull
  public final ImageView imgSeries;

  @NonNull
  public final ImageView imgLiveTvDone;

  @NonNull
  public final ImageView imgEpgDone;

  @NonNull
  public final ImageView imgMovieDone;

  @NonNull
  public final ImageView imgSeriesDone;

  /**
   * A nested binding for the included header layout, so the header's views are reached through
   * this object rather than as fields here.
   */
  @NonNull
  public final DetailBinding3 includedHeader;

  @NonNull
  public final ConstraintLayout layoutProgressLiveTv;

  @NonNull
  public final ConstraintLayout layoutProgressEpg;

  @NonNull
  public final ConstraintLayout layoutProgressMovie;

  @NonNull
  public final ConstraintLayout layoutProgressSeries;

  @NonNull
  public final View spacerOne;

  @NonNull
  public final View spacerTwo;

  @NonNull
  public final View spacerThree;

  @NonNull
  public final View spacerFour;

  @NonNull
  public final View spacerFive;

  @NonNull
  public final View spacerSix;

  @NonNull
  public final View spacerSeven;

  @NonNull
  public final View spacerEight;

  @NonNull
  public final TextView txtLiveTvUpdate;

  @NonNull
  public final TextView captionTwo;

  @NonNull
  public final TextView txtEpgUpdate;

  @NonNull
  public final TextView txtMovieUpdate;

  @NonNull
  public final TextView txtSeriesUpdate;

  @NonNull
  public final ImageView progressLiveTv;

  @NonNull
  public final ImageView progressEpg;

  @NonNull
  public final ImageView progressMovie;

  @NonNull
  public final ImageView progressSeries;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final ImageView iconEight;

  public DetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, TextView btnLiveTv, TextView btnEpg, TextView btnMovie,
      TextView btnSeries, ImageView imgLiveTv, ImageView imgEpg, ImageView imgMovie,
      ImageView imgSeries, ImageView imgLiveTvDone, ImageView imgEpgDone, ImageView imgMovieDone,
      ImageView imgSeriesDone, DetailBinding3 includedHeader, ConstraintLayout layoutProgressLiveTv,
      ConstraintLayout layoutProgressEpg, ConstraintLayout layoutProgressMovie, ConstraintLayout layoutProgressSeries,
      View spacerOne, View spacerTwo, View spacerThree, View spacerFour, View spacerFive,
      View spacerSix, View spacerSeven, View spacerEight, TextView txtLiveTvUpdate, TextView captionTwo,
      TextView txtEpgUpdate, TextView txtMovieUpdate, TextView txtSeriesUpdate, ImageView progressLiveTv,
      ImageView progressEpg, ImageView progressMovie, ImageView progressSeries, ImageView iconFive,
      ImageView iconSix, ImageView iconSeven, ImageView iconEight) {
    // The binding component, root view and local field count go to ViewDataBinding, which uses the
    // count to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.btnLiveTv = btnLiveTv;
    this.btnEpg = btnEpg;
    this.btnMovie = btnMovie;
    this.btnSeries = btnSeries;
    this.imgLiveTv = imgLiveTv;
    this.imgEpg = imgEpg;
    this.imgMovie = imgMovie;
    this.imgSeries = imgSeries;
    this.imgLiveTvDone = imgLiveTvDone;
    this.imgEpgDone = imgEpgDone;
    this.imgMovieDone = imgMovieDone;
    this.imgSeriesDone = imgSeriesDone;
    this.includedHeader = includedHeader;
    this.layoutProgressLiveTv = layoutProgressLiveTv;
    this.layoutProgressEpg = layoutProgressEpg;
    this.layoutProgressMovie = layoutProgressMovie;
    this.layoutProgressSeries = layoutProgressSeries;
    this.spacerOne = spacerOne;
    this.spacerTwo = spacerTwo;
    this.spacerThree = spacerThree;
    this.spacerFour = spacerFour;
    this.spacerFive = spacerFive;
    this.spacerSix = spacerSix;
    this.spacerSeven = spacerSeven;
    this.spacerEight = spacerEight;
    this.txtLiveTvUpdate = txtLiveTvUpdate;
    this.captionTwo = captionTwo;
    this.txtEpgUpdate = txtEpgUpdate;
    this.txtMovieUpdate = txtMovieUpdate;
    this.txtSeriesUpdate = txtSeriesUpdate;
    this.progressLiveTv = progressLiveTv;
    this.progressEpg = progressEpg;
    this.progressMovie = progressMovie;
    this.progressSeries = progressSeries;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the component overload, so the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent and attach flag pass through unchanged, with only the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument lets the generic result of inflateInternal be returned as this
    // type without a cast.
    return ViewDataBinding.<DetailScreenBinding>inflateInternal(inflater, R.layout.detail_screen, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with parent null and attachToParent false; the
    // inflated root has no parent afterwards.
    return ViewDataBinding.<DetailScreenBinding>inflateInternal(inflater, R.layout.detail_screen, null, false, component);
  }

  public static DetailScreenBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from detail_screen, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind takes the component, the view and this layout's ID, and the cast narrows its
    // result to this type.
    return (DetailScreenBinding)bind(component, view, R.layout.detail_screen);
  }
}
