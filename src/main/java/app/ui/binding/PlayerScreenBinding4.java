/*
 * Declares typed view references for the playerScreen data-binding layout. The layout holds a
 * BluePlayerView and a PlayerView, five ConstraintLayout containers, an included header binding,
 * GlowView and SkyRoundCornerLayout decorations, and many TextView and ImageView children. The
 * abstract class only stores what its constructor receives, and a concrete subclass supplies those
 * views. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.playerScreen, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.example.purpleiptv.R;
import com.alletec.player.custom.GlowView;
import com.alletec.player.customviews.SkyRoundCornerLayout;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Being abstract, this class leaves executeBindings and the other ViewDataBinding duties to the
 * subclass that the factories return.
 */
public abstract class PlayerScreenBinding4 extends ViewDataBinding {

    // ===== CORE =====
    @NonNull public final BluePlayerView playerVideoView;
    /**
     * playerView is a separate PlayerView field alongside playerVideoView; the constructor sets
     * each from its own parameter.
     */
    @NonNull public final PlayerView playerView;
    /**
     * One of five ConstraintLayout fields, with playerOverlayLayout and the top, bottom and side
     * layouts; each comes straight from a same-named constructor parameter.
     */
    @NonNull public final ConstraintLayout playerControlsLayout;
    @NonNull public final ConstraintLayout playerOverlayLayout;

    // ===== INCLUDE =====
    @NonNull public final IncludedHeaderBinding playerInfoPanel;

    // ===== LAYOUTS =====
    @NonNull public final ConstraintLayout playerTopLayout;
    /**
     * Top, bottom and side layouts are declared apart from the overlay, though the constructor
     * lists all four together after the header binding.
     */
    @NonNull public final ConstraintLayout playerBottomLayout;
    @NonNull public final ConstraintLayout playerSideLayout;

    // ===== EFFECTS =====
    @NonNull public final GlowView playerGlowLeft;
    /**
     * The four GlowView fields are named by edge and filled from the matching parameter, so left,
     * right, top and bottom must not be passed in swapped order.
     */
    @NonNull public final GlowView playerGlowRight;
    @NonNull public final GlowView playerGlowTop;
    @NonNull public final GlowView playerGlowBottom;

    // ===== CORNERS (SkyRoundCornerLayout) =====
    @NonNull public final SkyRoundCornerLayout playerCornerLeft;
    /**
     * Corner containers follow the same edge naming as the glows, each a SkyRoundCornerLayout
     * passed in left, right, top, bottom order.
     */
    @NonNull public final SkyRoundCornerLayout playerCornerRight;
    @NonNull public final SkyRoundCornerLayout playerCornerTop;
    @NonNull public final SkyRoundCornerLayout playerCornerBottom;

    // ===== TEXT =====
    @NonNull public final TextView playerTitleText;
    /**
     * Thirteen TextView fields in all, from playerTitleText to playerLabelText; the constructor
     * takes them in the same order as they are declared.
     */
    @NonNull public final TextView playerSubtitleText;
    @NonNull public final TextView playerTimeText;
    @NonNull public final TextView playerDurationText;
    @NonNull public final TextView playerChannelText;
    @NonNull public final TextView playerEpgText;
    @NonNull public final TextView playerNextText;
    @NonNull public final TextView playerPrevText;
    @NonNull public final TextView playerInfoText;
    @NonNull public final TextView playerStatusText;
    @NonNull public final TextView playerErrorText;
    @NonNull public final TextView playerHintText;
    @NonNull public final TextView playerLabelText;

    // ===== ICONS =====
    @NonNull public final ImageView playerBackIcon;
    /**
     * Nine named control icons, back through lock; in the constructor they are split, with back
     * and poster coming before the controls layout and PlayerView.
     */
    @NonNull public final ImageView playerPosterIcon;
    @NonNull public final ImageView playerSeekIcon;
    @NonNull public final ImageView playerPauseIcon;
    @NonNull public final ImageView playerRewindIcon;
    @NonNull public final ImageView playerForwardIcon;
    @NonNull public final ImageView playerNextIcon;
    @NonNull public final ImageView playerPrevIcon;
    @NonNull public final ImageView playerLockIcon;

    /**
     * Fourteen ImageView fields named M through Z, each assigned from the parameter of the same
     * name and in the same order.
     */
    @NonNull public final ImageView playerIconM;
    @NonNull public final ImageView playerIconN;
    @NonNull public final ImageView playerIconO;
    @NonNull public final ImageView playerIconP;
    @NonNull public final ImageView playerIconQ;
    @NonNull public final ImageView playerIconR;
    @NonNull public final ImageView playerIconS;
    @NonNull public final ImageView playerIconT;
    @NonNull public final ImageView playerIconU;
    @NonNull public final ImageView playerIconV;
    @NonNull public final ImageView playerIconW;
    @NonNull public final ImageView playerIconX;
    @NonNull public final ImageView playerIconY;
    @NonNull public final ImageView playerIconZ;

    /**
     * playerExtraIcon and playerExtraIconAlt are distinct fields, each from its own parameter near
     * the end of the list.
     */
    @NonNull public final ImageView playerExtraIcon;
    @NonNull public final ImageView playerExtraIconAlt;

    // ===== MISC =====
    @NonNull public final View playerDividerView;

    public PlayerScreenBinding4(
            Object component,
            View root,
            int localFieldCount,

            BluePlayerView playerVideoView,
            ImageView playerBackIcon,
            ImageView playerPosterIcon,
            ConstraintLayout playerControlsLayout,
            PlayerView playerView,
            ImageView playerSeekIcon,
            ImageView playerPauseIcon,
            ImageView playerRewindIcon,
            ImageView playerForwardIcon,
            ImageView playerNextIcon,
            ImageView playerPrevIcon,
            ImageView playerLockIcon,

            IncludedHeaderBinding playerInfoPanel,

            ConstraintLayout playerOverlayLayout,
            ConstraintLayout playerTopLayout,
            ConstraintLayout playerBottomLayout,
            ConstraintLayout playerSideLayout,

            GlowView playerGlowLeft,
            GlowView playerGlowRight,
            GlowView playerGlowTop,
            GlowView playerGlowBottom,

            SkyRoundCornerLayout playerCornerLeft,
            SkyRoundCornerLayout playerCornerRight,
            SkyRoundCornerLayout playerCornerTop,
            SkyRoundCornerLayout playerCornerBottom,

            TextView playerTitleText,
            TextView playerSubtitleText,
            TextView playerTimeText,
            TextView playerDurationText,
            TextView playerChannelText,
            TextView playerEpgText,
            TextView playerNextText,
            TextView playerPrevText,
            TextView playerInfoText,
            TextView playerStatusText,
            TextView playerErrorText,
            TextView playerHintText,
            TextView playerLabelText,

            ImageView playerIconM,
            ImageView playerIconN,
            ImageView playerIconO,
            ImageView playerIconP,
            ImageView playerIconQ,
            ImageView playerIconR,
            ImageView playerIconS,
            ImageView playerIconT,
            ImageView playerIconU,
            ImageView playerIconV,
            ImageView playerIconW,
            ImageView playerIconX,
            ImageView playerIconY,
            ImageView playerIconZ,

            ImageView playerExtraIcon,
            ImageView playerExtraIconAlt,

            View playerDividerView
    ) {
        // localFieldCount is handed unchanged to ViewDataBinding, which sizes its tracking of
        // observable local fields by it.
        super(component, root, localFieldCount);

        // Assignments are grouped by field section, not by parameter order; each parameter is used
        // exactly once.
        this.playerVideoView = playerVideoView;
        this.playerView = playerView;
        this.playerControlsLayout = playerControlsLayout;
        this.playerOverlayLayout = playerOverlayLayout;

        // Stores the nested binding object itself rather than its root view.
        this.playerInfoPanel = playerInfoPanel;

        this.playerTopLayout = playerTopLayout;
        this.playerBottomLayout = playerBottomLayout;
        this.playerSideLayout = playerSideLayout;

        this.playerGlowLeft = playerGlowLeft;
        this.playerGlowRight = playerGlowRight;
        this.playerGlowTop = playerGlowTop;
        this.playerGlowBottom = playerGlowBottom;

        this.playerCornerLeft = playerCornerLeft;
        this.playerCornerRight = playerCornerRight;
        this.playerCornerTop = playerCornerTop;
        this.playerCornerBottom = playerCornerBottom;

        this.playerTitleText = playerTitleText;
        this.playerSubtitleText = playerSubtitleText;
        this.playerTimeText = playerTimeText;
        this.playerDurationText = playerDurationText;
        this.playerChannelText = playerChannelText;
        this.playerEpgText = playerEpgText;
        this.playerNextText = playerNextText;
        this.playerPrevText = playerPrevText;
        this.playerInfoText = playerInfoText;
        this.playerStatusText = playerStatusText;
        this.playerErrorText = playerErrorText;
        this.playerHintText = playerHintText;
        this.playerLabelText = playerLabelText;

        this.playerBackIcon = playerBackIcon;
        this.playerPosterIcon = playerPosterIcon;
        this.playerSeekIcon = playerSeekIcon;
        this.playerPauseIcon = playerPauseIcon;
        this.playerRewindIcon = playerRewindIcon;
        this.playerForwardIcon = playerForwardIcon;
        this.playerNextIcon = playerNextIcon;
        this.playerPrevIcon = playerPrevIcon;
        this.playerLockIcon = playerLockIcon;

        this.playerIconM = playerIconM;
        this.playerIconN = playerIconN;
        this.playerIconO = playerIconO;
        this.playerIconP = playerIconP;
        this.playerIconQ = playerIconQ;
        this.playerIconR = playerIconR;
        this.playerIconS = playerIconS;
        this.playerIconT = playerIconT;
        this.playerIconU = playerIconU;
        this.playerIconV = playerIconV;
        this.playerIconW = playerIconW;
        this.playerIconX = playerIconX;
        this.playerIconY = playerIconY;
        this.playerIconZ = playerIconZ;

        this.playerExtraIcon = playerExtraIcon;
        this.playerExtraIconAlt = playerExtraIconAlt;

        this.playerDividerView = playerDividerView;
    }

    // ===== Factory methods =====

    @NonNull
    public static PlayerScreenBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Passes through the two-argument deprecated overload, so the layout is inflated without a
        // parent and not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlayerScreenBinding4 inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayerScreenBinding4 inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object component) {
        // inflateInternal is generic, so its result needs no cast here; the type comes from this
        // method's return type.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.playerScreen,
                root,
                attachToRoot,
                component
        );
    }

    @Deprecated
    @NonNull
    public static PlayerScreenBinding4 inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // A null parent with attachToRoot false leaves adding the returned root to a hierarchy up
        // to the caller.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.playerScreen,
                null,
                false,
                component
        );
    }

    public static PlayerScreenBinding4 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayerScreenBinding4 bind(@NonNull View view,
                                            @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for R.layout.playerScreen; a view bound to
        // another binding class fails with ClassCastException.
        return (PlayerScreenBinding4) ViewDataBinding.bind(
                component,
                view,
                R.layout.playerScreen
        );
    }
}
