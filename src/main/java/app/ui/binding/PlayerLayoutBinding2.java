/*
 * Declares typed references to the views of player_layout as a data-binding class: media player
 * views, control icons, seek bars, frame and constraint containers, several grid lists and many
 * text views. The library creates a concrete subclass whose constructor passes the located views
 * to this constructor. This constructor stores them in final fields and hands the binding
 * component, root and local field count to ViewDataBinding. The four inflate overloads and two
 * bind overloads all reach the library with the player_layout id. They use either the default
 * component from DataBindingUtil or one the caller supplies.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.alletec.player.views.FocusableCardView;

public abstract class PlayerLayoutBinding2 extends ViewDataBinding {
  /**
   * This field and secondaryPlayerView share the PlayerView type, so code tells them apart by
   * field, not by type.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PlayerView secondaryPlayerView;

  /**
   * Holds a third player view of a separate type next to the two PlayerView fields; this class
   * only keeps the reference.
   */
  @NonNull
  public final BluePlayerView bluePlayerView;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final FocusableCardView focusCard;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ConstraintLayout centerPanel;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final View scrimView;

  @NonNull
  public final View touchView;

  @NonNull
  public final View bufferView;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final FrameLayout frameLeft;

  @NonNull
  public final FrameLayout frameRight;

  /**
   * Both Guideline fields are ConstraintLayout guides, which are never drawn and only anchor
   * constraints for other views.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing groupTop
   * or groupBottom shows or hides those views together.
   */
  @NonNull
  public final Group groupTop;

  @NonNull
  public final Group groupBottom;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ImageView iconPause;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final ImageView iconPrevious;

  @NonNull
  public final ImageView iconRewind;

  /**
   * This field, sidePanel and headerInclude hold bindings of included layouts. Their children are
   * reached through the nested binding's own fields, not directly here.
   */
  @NonNull
  public final ControlBarBinding rightPanel;

  @NonNull
  public final IncludedFooterBinding sidePanel;

  @NonNull
  public final IncludeItemBinding headerInclude;

  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final LinearLayoutCompat actionRow;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RelativeLayout errorLayout;

  /**
   * Both seek bars are AppCompat SeekBars, and this class sets no range or listener on them.
   */
  @NonNull
  public final AppCompatSeekBar volumeSeek;

  @NonNull
  public final AppCompatSeekBar brightnessSeek;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final TextView epgText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView prevText;

  @NonNull
  public final TextView castText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView clockText;

  @NonNull
  public final TextView bitrateText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  /**
   * VerticalGridView is the leanback RecyclerView subclass, so each of these four lists shows
   * items only after an adapter is attached.
   */
  @NonNull
  public final VerticalGridView channelList;

  @NonNull
  public final VerticalGridView trackList;

  @NonNull
  public final VerticalGridView episodeList;

  @NonNull
  public final VerticalGridView categoryList;

  /**
   * The parameter order must match the order in which the concrete subclass passes its views. Many
   * parameters share a type, such as the twenty TextViews, so a swapped pair would still compile
   * and put views in the wrong fields.
   */
  public PlayerLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView, PlayerView secondaryPlayerView, BluePlayerView bluePlayerView,
      ImageView posterImage, FocusableCardView focusCard, LinearLayout controlsLayout,
      ConstraintLayout topBar, ConstraintLayout bottomBar, ConstraintLayout centerPanel,
      ImageView logoImage, ConstraintLayout overlayLayout, View scrimView, View touchView,
      View bufferView, ImageView muteIcon, FrameLayout frameTop, FrameLayout frameBottom,
      FrameLayout frameLeft, FrameLayout frameRight, Guideline guidelineStart,
      Guideline guidelineEnd, Group groupTop, Group groupBottom, ImageView iconPlay,
      ImageView iconPause, ImageView iconNext, ImageView iconPrevious, ImageView iconRewind,
      ControlBarBinding rightPanel, IncludedFooterBinding sidePanel, IncludeItemBinding headerInclude,
      ConstraintLayout leftContainer, ConstraintLayout rightContainer, LinearLayoutCompat actionRow,
      ProgressBar loadingBar, EditText searchInput, RelativeLayout errorLayout,
      AppCompatSeekBar volumeSeek, AppCompatSeekBar brightnessSeek, TextView titleText,
      TextView subtitleText, TextView timeText, TextView durationText, TextView ratingText,
      TextView qualityText, TextView channelText, TextView epgText, TextView nextText,
      TextView prevText, TextView castText, TextView infoText, TextView errorText, TextView hintText,
      TextView statusText, TextView clockText, TextView bitrateText, TextView counterText,
      TextView labelText, TextView footerText, View leftDivider, View rightDivider,
      VerticalGridView channelList, VerticalGridView trackList, VerticalGridView episodeList,
      VerticalGridView categoryList) {
    // Called first, as Java requires. _localFieldCount tells the base class how many observable
    // fields it will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.secondaryPlayerView = secondaryPlayerView;
    this.bluePlayerView = bluePlayerView;
    this.posterImage = posterImage;
    this.focusCard = focusCard;
    this.controlsLayout = controlsLayout;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.centerPanel = centerPanel;
    this.logoImage = logoImage;
    this.overlayLayout = overlayLayout;
    this.scrimView = scrimView;
    this.touchView = touchView;
    this.bufferView = bufferView;
    this.muteIcon = muteIcon;
    this.frameTop = frameTop;
    this.frameBottom = frameBottom;
    this.frameLeft = frameLeft;
    this.frameRight = frameRight;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.groupTop = groupTop;
    this.groupBottom = groupBottom;
    this.iconPlay = iconPlay;
    this.iconPause = iconPause;
    this.iconNext = iconNext;
    this.iconPrevious = iconPrevious;
    this.iconRewind = iconRewind;
    this.rightPanel = rightPanel;
    this.sidePanel = sidePanel;
    this.headerInclude = headerInclude;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.actionRow = actionRow;
    this.loadingBar = loadingBar;
    this.searchInput = searchInput;
    this.errorLayout = errorLayout;
    this.volumeSeek = volumeSeek;
    this.brightnessSeek = brightnessSeek;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.ratingText = ratingText;
    this.qualityText = qualityText;
    this.channelText = channelText;
    this.epgText = epgText;
    this.nextText = nextText;
    this.prevText = prevText;
    this.castText = castText;
    this.infoText = infoText;
    this.errorText = errorText;
    this.hintText = hintText;
    this.statusText = statusText;
    this.clockText = clockText;
    this.bitrateText = bitrateText;
    this.counterText = counterText;
    this.labelText = labelText;
    this.footerText = footerText;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.channelList = channelList;
    this.trackList = trackList;
    this.episodeList = episodeList;
    this.categoryList = categoryList;
  }

  @NonNull
  public static PlayerLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, so the view is inflated with no
    // parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates player_layout through data binding and returns the binding created
    // for it. root supplies layout params and, when attachToRoot is true, also receives the
    // inflated view.
    return ViewDataBinding.inflateInternal(inflater, com.example.purpleiptv.R.layout.player_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PlayerLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument overload with no parent and no attachment, so the root gets no
    // parent-derived layout params.
    return ViewDataBinding.inflateInternal(inflater, com.example.purpleiptv.R.layout.player_layout, null, false, bindingComponent);
  }

  public static PlayerLayoutBinding2 bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerLayoutBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The library returns the binding for this view and the player_layout id, and the cast expects
    // the view to come from that layout.
    return (PlayerLayoutBinding2)bind(bindingComponent, view, com.example.purpleiptv.R.layout.player_layout);
  }
}
