/*
 * Declares typed fields for the fifteen views of the video player layout and the static entry
 * points that create its binding. The views include a full-screen video view, play, pause and next
 * images, two Lottie animations and several text views. Every inflate and bind overload ends in
 * the data binding library's inflateInternal or bind with R.layout.video_player, which returns the
 * binding mapped to that layout and fills these fields through the constructor. Overloads without
 * a component use DataBindingUtil.getDefaultComponent(); the deprecated ones type the component as
 * Object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.purpleiptv.R;
import com.alletec.player.views.FullScreenVideoView;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatCheckBox selectCheckBox;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView pauseImage;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView overlayAnimation;

  @NonNull
  public final TextView elapsedText;

  @NonNull
  public final TextView remainingText;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FullScreenVideoView videoView;

  /**
   * No lookup or null check happens here. The subclass supplies each view, and the parameter order
   * alone fixes which view lands in which field.
   */
  public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, AppCompatCheckBox selectCheckBox,
      FrameLayout playerContainer, ConstraintLayout controlsLayout, ImageView playImage,
      ImageView pauseImage, ImageView nextImage, LottieAnimationView loadingAnimation,
      LottieAnimationView overlayAnimation, TextView elapsedText, TextView remainingText,
      TextView channelText, TextView statusText, FullScreenVideoView videoView) {
    // The superclass receives the component, root and local field count before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.selectCheckBox = selectCheckBox;
    this.playerContainer = playerContainer;
    this.controlsLayout = controlsLayout;
    this.playImage = playImage;
    this.pauseImage = pauseImage;
    this.nextImage = nextImage;
    this.loadingAnimation = loadingAnimation;
    this.overlayAnimation = overlayAnimation;
    this.elapsedText = elapsedText;
    this.remainingText = remainingText;
    this.channelText = channelText;
    this.statusText = statusText;
    this.videoView = videoView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.video_player into root as attachToRoot says and returns the
    // binding mapped to that layout.
    return ViewDataBinding.<VideoPlayerBinding>inflateInternal(inflater, R.layout.video_player, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoPlayerBinding>inflateInternal(inflater, R.layout.video_player, null, false, component);
  }

  public static VideoPlayerBinding bind(@NonNull View view) {
    // Uses the default component, so callers of this overload need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for R.layout.video_player to this type.
    return (VideoPlayerBinding)bind(component, view, R.layout.video_player);
  }
}
