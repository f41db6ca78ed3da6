/*
 * Binds the list_item layout, a ConstraintLayout holding an image, two text views and four divider
 * views. inflate builds the view tree and passes its root to bind. bind looks up each required
 * child in a fixed order and constructs the binding, or throws with the resource name of the first
 * id it could not find. The root is stored twice, as rootView and as layoutCategory. Constructor
 * parameter names differ from the field names, so only the parameter order tells which field each
 * argument reaches.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerTop;

  /**
   * Receives the view with id icon_image.
   */
  @NonNull
  public final AppCompatImageView imgLockCategory;

  @NonNull
  public final ConstraintLayout layoutCategory;

  /**
   * Receives the primary_text view, while txtCategoryCount below receives secondary_text.
   */
  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final TextView txtCategoryCount;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final View dividerBottom;

  /**
   * Parameters map onto fields in order: iconImage to imgLockCategory, contentLayout to
   * layoutCategory, primaryText to txtCategoryName, and secondaryText to txtCategoryCount.
   */
  public ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerTop,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull View dividerLeft,
      @NonNull View dividerRight, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.imgLockCategory = iconImage;
    this.layoutCategory = contentLayout;
    this.txtCategoryName = primaryText;
    this.txtCategoryCount = secondaryText;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater derive layout params from it, and the attach
    // is done by hand below.
    View root = inflater.inflate(com.example.purpleiptv.R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run through the top divider, the icon, the two texts, then the left, right and
    // bottom dividers. The first null breaks out with id naming that view, so a layout missing
    // both divider_left and divider_bottom reports divider_left.
    missingId: {
      id = com.example.purpleiptv.R.id.divider_top;
      // findChildViewById searches inside the root, so each of these ids must belong to a
      // descendant, not to the root itself.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = com.example.purpleiptv.R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so this step needs no null check. A root of another
      // type fails here with ClassCastException, but only after the first two lookups succeed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = com.example.purpleiptv.R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = com.example.purpleiptv.R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = com.example.purpleiptv.R.id.divider_left;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = com.example.purpleiptv.R.id.divider_right;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = com.example.purpleiptv.R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      return new ListItemBinding((ConstraintLayout) rootView, dividerTop, iconImage, contentLayout,
          primaryText, secondaryText, dividerLeft, dividerRight, dividerBottom);
    }
    // getResourceName gives the package:id/name form for the message, and it throws
    // Resources.NotFoundException if the id is not known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
