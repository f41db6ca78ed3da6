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

/**
 * Data-binding class for R.layout.detail_screen; ViewDataBinding supplies the concrete instance,
 * so all inflate and bind routes go through its internal methods.
 */
public abstract class DetailScreenBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final ImageView posterOne;

  @NonNull
  public final ImageView posterTwo;

  @NonNull
  public final ImageView posterThree;

  @NonNull
  public final ImageView posterFour;

  @NonNull
  public final ImageView posterFive;

  @NonNull
  public final ImageView posterSix;

  @NonNull
  public final ImageView posterSeven;

  @NonNull
  public final ImageView posterEight;

  @NonNull
  public final DetailBinding3 includedHeader;

  @NonNull
  public final ConstraintLayout cardOne;

  @NonNull
  public final ConstraintLayout cardTwo;

  @NonNull
  public final ConstraintLayout cardThree;

  @NonNull
  public final ConstraintLayout cardFour;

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
  public final TextView captionOne;

  @NonNull
  public final TextView captionTwo;

  @NonNull
  public final TextView captionThree;

  @NonNull
  public final TextView captionFour;

  @NonNull
  public final TextView captionFive;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final ImageView iconEight;

  /**
   * The first three arguments are passed straight to ViewDataBinding; _localFieldCount is the
   * number of observable fields the concrete binding tracks. The remaining view fields are
   * assigned without checks.
   */
  public DetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, TextView titleText, TextView subtitleText, TextView detailText,
      TextView footnoteText, ImageView posterOne, ImageView posterTwo, ImageView posterThree,
      ImageView posterFour, ImageView posterFive, ImageView posterSix, ImageView posterSeven,
      ImageView posterEight, DetailBinding3 includedHeader, ConstraintLayout cardOne,
      ConstraintLayout cardTwo, ConstraintLayout cardThree, ConstraintLayout cardFour,
      View spacerOne, View spacerTwo, View spacerThree, View spacerFour, View spacerFive,
      View spacerSix, View spacerSeven, View spacerEight, TextView captionOne, TextView captionTwo,
      TextView captionThree, TextView captionFour, TextView captionFive, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive,
      ImageView iconSix, ImageView iconSeven, ImageView iconEight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footnoteText = footnoteText;
    this.posterOne = posterOne;
    this.posterTwo = posterTwo;
    this.posterThree = posterThree;
    this.posterFour = posterFour;
    this.posterFive = posterFive;
    this.posterSix = posterSix;
    this.posterSeven = posterSeven;
    this.posterEight = posterEight;
    this.includedHeader = includedHeader;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.spacerOne = spacerOne;
    this.spacerTwo = spacerTwo;
    this.spacerThree = spacerThree;
    this.spacerFour = spacerFour;
    this.spacerFive = spacerFive;
    this.spacerSix = spacerSix;
    this.spacerSeven = spacerSeven;
    this.spacerEight = spacerEight;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.captionThree = captionThree;
    this.captionFour = captionFour;
    this.captionFive = captionFive;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
  }

  /**
   * Uses the process-wide default component set through DataBindingUtil, which may be null when
   * none was registered.
   */
  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout ID passed here must match the layout this class was generated for, because the
    // result is typed as DetailScreenBinding.
    return ViewDataBinding.<DetailScreenBinding>inflateInternal(inflater, R.layout.detail_screen, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailScreenBinding>inflateInternal(inflater, R.layout.detail_screen, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static DetailScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.detail_screen; a view from
    // another layout gives a binding of a different class and fails here with ClassCastException.
    return (DetailScreenBinding)bind(component, view, R.layout.detail_screen);
  }
}
