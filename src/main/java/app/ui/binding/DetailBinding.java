/*
 * Holds direct references to the children of the detail layout so callers skip repeated lookups.
 * inflate creates the view tree and passes it to bind, which looks up eleven required children by
 * id and throws if any is absent. The root itself doubles as the content layout. Fields are final
 * and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R;

import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DetailBinding implements ViewBinding {
  /**
   * Same object as contentLayout, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView genreView;

  @NonNull
  public final TextView ratingView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView yearView;

  /**
   * Parameter order differs from the field declarations, so callers must follow the parameters and
   * not the declaration order.
   */
  public DetailBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout contentLayout, @NonNull FlexboxLayout flexLayout,
      @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull TextView genreView, @NonNull TextView ratingView, @NonNull TextView yearView,
      @NonNull TextView durationView, @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.flexLayout = flexLayout;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.genreView = genreView;
    this.ratingView = ratingView;
    this.yearView = yearView;
    this.durationView = durationView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the row root rather than the
    // parent, while the parent still supplies layout params. Attaching is then done by hand, and
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.detail_barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-id exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.detail_flex;
      FlexboxLayout flexLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.detail_image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.detail_subtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.detail_genre;
      TextView genreView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genreView == null) {
        break missingId;
      }

      id = R.id.detail_rating;
      TextView ratingView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.detail_year;
      TextView yearView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      id = R.id.detail_duration;
      TextView durationView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.detail_divider_top;
      // Dividers are typed as plain View, so any widget kind under these ids passes the check.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.detail_divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // contentLayout is passed twice, filling both rootView and contentLayout with the root.
      return new DetailBinding(contentLayout, barrier, contentLayout, flexLayout,
          imageView, titleView, subtitleView, genreView, ratingView, yearView, durationView,
          dividerTop, dividerBottom);
    }
    // id still holds the last id assigned, the one whose lookup failed. For example, a missing
    // rating view yields the full package:type/entry resource name of detail_rating in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
