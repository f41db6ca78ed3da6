/*
 * Caches the children of the frame item layout for callers. inflate creates the tree and hands it
 * to bind, which requires three children by id and throws an exception naming the first absent
 * one. The root FrameLayout is stored twice, as rootView and as containerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.purpleiptv.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FrameItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameView;

  @NonNull
  public final View dividerView;

  public FrameItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerView,
      @NonNull ImageView imageView, @NonNull FrameLayout frameView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.imageView = imageView;
    this.frameView = frameView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root rather than the parent. The manual
    // addView attaches it when asked and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout fails with ClassCastException
      // rather than the missing-id message.
      FrameLayout containerView = (FrameLayout) rootView;

      id = R.id.frame_image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.frame_content;
      FrameLayout frameView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.frame_divider;
      // Typed as a plain View, so any widget under this id satisfies the check.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root fills both rootView and containerView.
      return new FrameItemBinding(containerView, containerView, imageView, frameView,
          dividerView);
    }
    // id holds the last id tried, the one not found; for example, frame_content when the image is
    // present but the content frame is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
