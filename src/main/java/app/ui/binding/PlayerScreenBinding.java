/*
 * Abstract data-binding class for the player_screen layout. It holds final references to its
 * views: three player views, overlay and bar layouts, frames, constraint groups, seek bars,
 * vertical grids, many labels and the bindings of three included layouts. It has no behaviour
 * beyond storing these references, which the constructor assigns in parameter order. The static
 * bind and inflate overloads fill in the default component when none is given. They then delegate
 * to ViewDataBinding.bind or inflateInternal with R.layout.player_screen and cast the result to
 * this type. Subclasses locate the views and pass them to the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.example.purpleiptv.R;

/**
 * Every field is final, so the views a binding refers to are fixed for its lifetime; reaching
 * different views needs a new binding.
 */
public abstract class PlayerScreenBinding extends ViewDataBinding {
    /**
     * playerView and secondaryPlayerView share the media3 PlayerView type, so only the field, not
     * the type, tells them apart when a player is attached.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final PlayerView secondaryPlayerView;

    @NonNull
    public final BluePlayerView bluePlayerView;

    @NonNull
    public final LinearLayout controlsContainer;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout overlayLayout;

    @NonNull
    public final ConstraintLayout topBarLayout;

    @NonNull
    public final ConstraintLayout bottomBarLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final View dividerFour;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final FrameLayout frameFour;

    /**
     * ConstraintLayout Group fields; a Group applies its visibility to every view it references,
     * so changing one shows or hides several views at once.
     */
    @NonNull
    public final Group groupOne;

    @NonNull
    public final Group groupTwo;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ImageView iconLeftImage;

    @NonNull
    public final ImageView iconRightImage;

    @NonNull
    public final ImageView iconTopImage;

    @NonNull
    public final ImageView iconBottomImage;

    /**
     * The three included layouts are exposed as their own binding objects, ControlBarBinding,
     * PlayerControlsBinding2 and FooterBinding, so their child views are reached through these
     * fields rather than from this class directly.
     */
    @NonNull
    public final ControlBarBinding includedTopBinding;

    @NonNull
    public final PlayerControlsBinding2 includedMiddleBinding;

    /**
     * Same FooterBinding type as includedPanel in DetailBinding2, so code written against
     * FooterBinding can work with either.
     */
    @NonNull
    public final FooterBinding includedBottomBinding;

    @NonNull
    public final ConstraintLayout panelLeft;

    @NonNull
    public final ConstraintLayout panelRight;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final ConstraintLayout panelBottom;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Both seek bars are plain AppCompatSeekBar references; no range or listener is set here, so
     * the code using this binding must configure them.
     */
    @NonNull
    public final AppCompatSeekBar volumeSeekBar;

    @NonNull
    public final AppCompatSeekBar brightnessSeekBar;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView detailLabel;

    @NonNull
    public final TextView durationLabel;

    @NonNull
    public final TextView elapsedLabel;

    @NonNull
    public final TextView qualityLabel;

    @NonNull
    public final TextView speedLabel;

    @NonNull
    public final TextView channelLabel;

    @NonNull
    public final TextView categoryLabel;

    @NonNull
    public final TextView ratingLabel;

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final TextView timeLabel;

    @NonNull
    public final TextView sizeLabel;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final TextView infoLabel;

    @NonNull
    public final TextView footerLabel;

    @NonNull
    public final TextView hintLabel;

    @NonNull
    public final TextView counterLabel;

    @NonNull
    public final View dividerSide;

    @NonNull
    public final View dividerCenter;

    /**
     * Four leanback VerticalGridView fields; like any RecyclerView, each shows no rows until its
     * user sets an adapter.
     */
    @NonNull
    public final VerticalGridView channelGrid;

    @NonNull
    public final VerticalGridView categoryGrid;

    @NonNull
    public final VerticalGridView episodeGrid;

    @NonNull
    public final VerticalGridView seasonGrid;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ProgressBar bufferingProgress;

    @NonNull
    public final TextView errorText;

    /**
     * Parameter order must match the argument order in the subclass's super call. Many
     * neighbouring parameters share a type, such as the long run of TextView labels, so a swap
     * would compile but store the wrong view.
     */
    public PlayerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PlayerView playerView, PlayerView secondaryPlayerView, BluePlayerView bluePlayerView,
            LinearLayout controlsContainer, ImageView logoImage, ProgressBar loadingProgress,
            TextView titleText, ImageView backImage, LinearLayout infoContainer,
            TextView subtitleText, ConstraintLayout overlayLayout, ConstraintLayout topBarLayout,
            ConstraintLayout bottomBarLayout, ImageView iconImage, View dividerOne,
            View dividerTwo, View dividerThree, ImageView badgeImage, View dividerFour,
            FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree,
            FrameLayout frameFour, Group groupOne, Group groupTwo, ImageView thumbnailImage,
            ImageView iconLeftImage, ImageView iconRightImage, ImageView iconTopImage,
            ImageView iconBottomImage, ControlBarBinding includedTopBinding,
            PlayerControlsBinding2 includedMiddleBinding, FooterBinding includedBottomBinding,
            ConstraintLayout panelLeft, ConstraintLayout panelRight, ImageView previewImage,
            ConstraintLayout panelBottom, ProgressBar progressIndicator, EditText searchInput,
            RelativeLayout headerLayout, AppCompatSeekBar volumeSeekBar,
            AppCompatSeekBar brightnessSeekBar, TextView titleLabel, TextView detailLabel,
            TextView durationLabel, TextView elapsedLabel, TextView qualityLabel,
            TextView speedLabel, TextView channelLabel, TextView categoryLabel,
            TextView ratingLabel, TextView dateLabel, TextView timeLabel, TextView sizeLabel,
            TextView statusLabel, TextView infoLabel, TextView footerLabel, TextView hintLabel,
            TextView counterLabel, View dividerSide, View dividerCenter,
            VerticalGridView channelGrid, VerticalGridView categoryGrid,
            VerticalGridView episodeGrid, VerticalGridView seasonGrid, LinearLayout footerLayout,
            ImageView closeImage, ProgressBar bufferingProgress, TextView errorText) {
        // Passes the component, root and the count of observed local fields to ViewDataBinding
        // before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
        this.secondaryPlayerView = secondaryPlayerView;
        this.bluePlayerView = bluePlayerView;
        this.controlsContainer = controlsContainer;
        this.logoImage = logoImage;
        this.loadingProgress = loadingProgress;
        this.titleText = titleText;
        this.backImage = backImage;
        this.infoContainer = infoContainer;
        this.subtitleText = subtitleText;
        this.overlayLayout = overlayLayout;
        this.topBarLayout = topBarLayout;
        this.bottomBarLayout = bottomBarLayout;
        this.iconImage = iconImage;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.badgeImage = badgeImage;
        this.dividerFour = dividerFour;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.thumbnailImage = thumbnailImage;
        this.iconLeftImage = iconLeftImage;
        this.iconRightImage = iconRightImage;
        this.iconTopImage = iconTopImage;
        this.iconBottomImage = iconBottomImage;
        this.includedTopBinding = includedTopBinding;
        this.includedMiddleBinding = includedMiddleBinding;
        this.includedBottomBinding = includedBottomBinding;
        this.panelLeft = panelLeft;
        this.panelRight = panelRight;
        this.previewImage = previewImage;
        this.panelBottom = panelBottom;
        this.progressIndicator = progressIndicator;
        this.searchInput = searchInput;
        this.headerLayout = headerLayout;
        this.volumeSeekBar = volumeSeekBar;
        this.brightnessSeekBar = brightnessSeekBar;
        this.titleLabel = titleLabel;
        this.detailLabel = detailLabel;
        this.durationLabel = durationLabel;
        this.elapsedLabel = elapsedLabel;
        this.qualityLabel = qualityLabel;
        this.speedLabel = speedLabel;
        this.channelLabel = channelLabel;
        this.categoryLabel = categoryLabel;
        this.ratingLabel = ratingLabel;
        this.dateLabel = dateLabel;
        this.timeLabel = timeLabel;
        this.sizeLabel = sizeLabel;
        this.statusLabel = statusLabel;
        this.infoLabel = infoLabel;
        this.footerLabel = footerLabel;
        this.hintLabel = hintLabel;
        this.counterLabel = counterLabel;
        this.dividerSide = dividerSide;
        this.dividerCenter = dividerCenter;
        this.channelGrid = channelGrid;
        this.categoryGrid = categoryGrid;
        this.episodeGrid = episodeGrid;
        this.seasonGrid = seasonGrid;
        this.footerLayout = footerLayout;
        this.closeImage = closeImage;
        this.bufferingProgress = bufferingProgress;
        this.errorText = errorText;
    }

    public static PlayerScreenBinding bind(@NonNull View view) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayerScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated player_screen view; the data-binding mapper picks the concrete
        // subclass for the layout, and the result is cast back to this type.
        return (PlayerScreenBinding)bind(component, view, R.layout.player_screen);
    }

    @NonNull
    public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflated root is added to parent, and parent also
        // supplies the layout parameters built for the root.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Every inflate overload ends either here or in the two-argument variant below, and both
        // call inflateInternal with R.layout.player_screen.
        return (PlayerScreenBinding)inflateInternal(inflater, R.layout.player_screen, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, LayoutInflater builds no layout parameters for the root from the
        // XML, because there is no container to build them against.
        return (PlayerScreenBinding)inflateInternal(inflater, R.layout.player_screen, null, false, component);
    }
}
