/*
 * Binds the channel_item layout, exposing a RelativeLayout root and thirteen descendants found by
 * ID as final typed fields. Both inflate overloads inflate the layout detached, optionally add it
 * to the parent, and pass the root to bind. bind walks the IDs in a fixed order, stops at the
 * first one not found and throws with that ID's resource name; otherwise it calls the constructor
 * once with every view. The root appears twice in the result, as rootView and as containerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.purpleiptv.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ChannelItemBinding2 implements ViewBinding {
  /**
   * Same object as containerLayout, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Not looked up by ID; bind fills it from the root view itself, so it is never a separate child.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout centerPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  /**
   * Takes the views as given, with no null or identity checks. bind passes the root as both the
   * first and the second argument.
   */
  public ChannelItemBinding2(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull ImageView iconImage,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout centerPanel,
      @NonNull LinearLayout rightPanel, @NonNull TextView titleText,
      @NonNull ImageView logoImage, @NonNull LinearLayout footerPanel,
      @NonNull TextView subtitleText, @NonNull TextView durationText,
      @NonNull TextView ratingText, @NonNull TextView infoText, @NonNull TextView dateText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.leftPanel = leftPanel;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.footerPanel = footerPanel;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.ratingText = ratingText;
    this.infoText = infoText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and its layout
    // params are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards, so the View returned is always the
    // layout's own root and not the parent. bind relies on that when it casts it.
    View root = inflater.inflate(R.layout.channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another view type fails with
      // ClassCastException before any ID is checked.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      // id is updated before every search, so a break at any step leaves exactly the ID that
      // failed. For example, if left_panel and footer_panel are both missing, only left_panel is
      // reported, because the walk stops there.
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.center_panel;
      LinearLayout centerPanel = ViewBindings.findChildViewById(rootView, id);
      if (centerPanel == null) {
        break missingId;
      }

      id = R.id.right_panel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.footer_panel;
      LinearLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ChannelItemBinding2((RelativeLayout) rootView, containerLayout, iconImage,
          leftPanel, centerPanel, rightPanel, titleText, logoImage, footerPanel, subtitleText,
          durationText, ratingText, infoText, dateText, statusText);
    }
    // Turns the numeric ID into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
