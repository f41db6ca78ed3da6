/*
 * Caches the children of the row layout. inflate builds the tree and hands its root to bind, which
 * looks up four required children in a fixed order. bind stops at the first absent child and
 * throws with its resource name; otherwise it builds the holder around the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  /**
   * Holds the view found under row_badge, which the constructor receives as badgeView.
   */
  @NonNull
  public final ImageView imgLockInRow;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView labelView;

  public RowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull ImageView badgeView, @NonNull LinearLayout actionsLayout, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.imgLockInRow = badgeView;
    this.actionsLayout = actionsLayout;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the row root as the returned view. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.row_icon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.row_badge;
      ImageView badgeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.row_actions;
      LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.row_label;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type surfaces
      // here as ClassCastException, not as the missing-id message.
      return new RowBinding((ConstraintLayout) rootView, iconView, badgeView, actionsLayout,
          labelView);
    }
    // id is the last id tried; for example, row_actions when the icon and badge exist but the
    // actions layout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
