/*
 * Holds typed references to the card layout's ConstraintLayout root and its six child views, so
 * callers reach them without their own lookups. Either inflate overload inflates R.layout.card and
 * hands the root to bind, which finds each child by ID and builds the instance. bind can also be
 * called on a view that is already inflated. Every field is set once in the constructor and never
 * reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.example.purpleiptv.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView badgeText;

  /**
   * Stores the views exactly as given and does no lookup or check of its own, so bind is the path
   * that guarantees none is null.
   */
  public CardBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconImage,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull Guideline guideline, @NonNull AppCompatTextView actionText,
      @NonNull AppCompatTextView badgeText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.guideline = guideline;
    this.actionText = actionText;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params in the layout file are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, then adds the view by hand below. The parent is still
    // given so the root's layout params are built for it, and the returned View is the card root
    // itself.
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break from any step therefore leaves the
    // ID of the first missing view for the message below, and later views are not searched once
    // one is missing.
    missingId: {
      id = R.id.card_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.card_primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.card_secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.card_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.card_action_text;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.card_badge_text;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // Casts the root itself, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-view error.
      return new CardBinding2((ConstraintLayout) rootView, iconImage, primaryText, secondaryText,
          guideline, actionText, badgeText);
    }
    // Example: if card_primary_text is absent, id still holds R.id.card_primary_text and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
