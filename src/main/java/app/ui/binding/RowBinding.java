package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R;

import ta.b_2;
import ta.c_2;

import w.o0_2;
import w.q0_2;

/**
 * View binding for the row layout; all four children are required, and bind throws if any is
 * absent.
 */
public final class RowBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ImageView iconView;

  @o0_2
  public final ImageView badgeView;

  @o0_2
  public final LinearLayout actionsLayout;

  @o0_2
  public final TextView labelView;

  public RowBinding(@o0_2 ConstraintLayout rootView, @o0_2 ImageView iconView,
      @o0_2 ImageView badgeView, @o0_2 LinearLayout actionsLayout, @o0_2 TextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.actionsLayout = actionsLayout;
    this.labelView = labelView;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static RowBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static RowBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the row root is returned; it is added to the parent afterwards on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static RowBinding bind(@o0_2 View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    // Children are looked up in order; the first one not found ends the block with its id in id.
    missingId: {
      id = R.id.row_icon;
      ImageView iconView = (ImageView) c_2.a(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.row_badge;
      ImageView badgeView = (ImageView) c_2.a(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.row_actions;
      LinearLayout actionsLayout = (LinearLayout) c_2.a(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.row_label;
      TextView labelView = (TextView) c_2.a(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a ConstraintLayout.
      return new RowBinding((ConstraintLayout) rootView, iconView, badgeView, actionsLayout,
          labelView);
    }
    // Only reached through a break; turns the missing id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
