package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.purpleiptv.R;

import ta.b_2;
import ta.c_2;

import w.o0_2;
import w.q0_2;

/**
 * View binding for frame_item; the root doubles as containerView, so both fields hold the same
 * FrameLayout.
 */
public final class FrameItemBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final FrameLayout containerView;

  @o0_2
  public final ImageView imageView;

  @o0_2
  public final FrameLayout frameView;

  @o0_2
  public final View dividerView;

  public FrameItemBinding(@o0_2 FrameLayout rootView, @o0_2 FrameLayout containerView,
      @o0_2 ImageView imageView, @o0_2 FrameLayout frameView, @o0_2 View dividerView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.imageView = imageView;
    this.frameView = frameView;
    this.dividerView = dividerView;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static FrameItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FrameItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation so that it is returned; it is added below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FrameItemBinding bind(@o0_2 View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Casting fails with ClassCastException if the layout root is not a FrameLayout.
      FrameLayout containerView = (FrameLayout) rootView;

      id = R.id.frame_image;
      ImageView imageView = (ImageView) c_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.frame_content;
      FrameLayout frameView = (FrameLayout) c_2.a(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.frame_divider;
      View dividerView = c_2.a(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // containerView fills both the root and the container parameter.
      return new FrameItemBinding(containerView, containerView, imageView, frameView,
          dividerView);
    }
    // id is the first missing child found; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
