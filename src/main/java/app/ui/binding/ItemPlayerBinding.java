/*
 * Finds the child views of the item_player layout by id and holds them as a view binding. inflate
 * always inflates detached, adds the root to the parent itself when asked, then calls bind. bind
 * looks up the required children in a fixed order. It either builds the binding or throws a
 * NullPointerException that names the first id it could not find. The root view serves as both
 * rootLayout and contentLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;

public final class ItemPlayerBinding implements ViewBinding {

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * rootView is stored as rootLayout, the view getRoot returns; bind passes the same object again
   * as contentLayout.
   */
  public ItemPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootLayout = rootView;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root rather than the parent,
    // and bind needs that root. Attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.item_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, and the
    // code after the block builds the message from it.
    missingId: {
      id = R.id.item_player_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      // contentLayout is the root itself. A root of another type fails here with
      // ClassCastException, not with a missing-id message.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.item_player_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.item_player_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.item_player_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.item_player_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded.
      return new ItemPlayerBinding((ConstraintLayout) rootView, dividerView, contentLayout, iconImage,
          subtitleText, titleText, valueText);
    }
    // Example: if only the title is absent, id is item_player_title, and the message ends with
    // that id's full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
