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

import ta.b_2;
import ta.c_2;

import w.o0_2;
import w.q0_2;

/**
 * View binding for the detail layout; every child is required and bind throws if any is missing.
 */
public final class DetailBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final Barrier barrier;

  @o0_2
  public final ConstraintLayout contentLayout;

  @o0_2
  public final FlexboxLayout flexLayout;

  @o0_2
  public final ImageView imageView;

  @o0_2
  public final TextView durationView;

  @o0_2
  public final View dividerBottom;

  @o0_2
  public final View dividerTop;

  @o0_2
  public final TextView genreView;

  @o0_2
  public final TextView ratingView;

  @o0_2
  public final TextView subtitleView;

  @o0_2
  public final TextView titleView;

  @o0_2
  public final TextView yearView;

  public DetailBinding(@o0_2 ConstraintLayout rootView, @o0_2 Barrier barrier,
      @o0_2 ConstraintLayout contentLayout, @o0_2 FlexboxLayout flexLayout,
      @o0_2 ImageView imageView, @o0_2 TextView titleView, @o0_2 TextView subtitleView,
      @o0_2 TextView genreView, @o0_2 TextView ratingView, @o0_2 TextView yearView,
      @o0_2 TextView durationView, @o0_2 View dividerTop, @o0_2 View dividerBottom) {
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
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static DetailBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DetailBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so that the root, not the parent, comes back; it is added to the
    // parent below when asked.
    View root = inflater.inflate(R.layout.detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DetailBinding bind(@o0_2 View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.detail_barrier;
      Barrier barrier = (Barrier) c_2.a(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, so rootView and contentLayout are the same
      // object; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.detail_flex;
      FlexboxLayout flexLayout = (FlexboxLayout) c_2.a(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.detail_image;
      ImageView imageView = (ImageView) c_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView titleView = (TextView) c_2.a(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.detail_subtitle;
      TextView subtitleView = (TextView) c_2.a(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.detail_genre;
      TextView genreView = (TextView) c_2.a(rootView, id);
      if (genreView == null) {
        break missingId;
      }

      id = R.id.detail_rating;
      TextView ratingView = (TextView) c_2.a(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.detail_year;
      TextView yearView = (TextView) c_2.a(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      id = R.id.detail_duration;
      TextView durationView = (TextView) c_2.a(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.detail_divider_top;
      View dividerTop = c_2.a(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.detail_divider_bottom;
      View dividerBottom = c_2.a(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the root and once as the content field.
      return new DetailBinding(contentLayout, barrier, contentLayout, flexLayout,
          imageView, titleView, subtitleView, genreView, ratingView, yearView, durationView,
          dividerTop, dividerBottom);
    }
    // Reached only by a break; id then holds the first missing view, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
