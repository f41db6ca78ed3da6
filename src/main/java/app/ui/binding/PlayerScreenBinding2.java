/*
 * Holds references to the views of the player_screen layout. These include two player views, many
 * image buttons and icons, text fields, glow and rounded-corner containers, several constraint
 * layouts, an overlay, and the binding of an included layout in controlsBar. The static factories
 * route to the data binding library with the player_screen layout id. The constructor stores each
 * argument unchanged in the field of the same name and adds no logic of its own.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.example.purpleiptv.R;
import com.alletec.player.custom.GlowView;
import com.alletec.player.customviews.SkyRoundCornerLayout;

public abstract class PlayerScreenBinding2 extends ViewDataBinding {

    /**
     * Held as a BluePlayerView, a separate field from exoPlayerDashboard's PlayerView. The two
     * come from distinct arguments, and nothing here links them.
     */
    @NonNull
    public final BluePlayerView bluePlayerView;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final ImageView logoImage;

    /**
     * glowFocus is one of four GlowView fields, with glowLeft, glowRight and glowBottom. Each
     * comes from its own argument, and only its position in the constructor tells them apart.
     */
    @NonNull
    public final GlowView glowFocus;

    /**
     * Set from its own constructor argument, not from _root. getRoot() inherited from
     * ViewDataBinding returns _root, which this class does not tie to this field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PlayerView exoPlayerDashboard;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView imgWifi1;

    @NonNull
    public final ImageView imgHeaderSwitchProfile1;

    @NonNull
    public final ImageView btnSetting1;

    @NonNull
    public final ImageView btnLogOut1;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final ImageView fullscreenButton;

    /**
     * Holds an IncludedHeaderBinding instead of a widget, so anything inside it is reached through
     * that object.
     */
    @NonNull
    public final IncludedHeaderBinding controlsBar;

    @NonNull
    public final ConstraintLayout layoutCatchUp;

    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final ConstraintLayout sideMenu;

    @NonNull
    public final ConstraintLayout infoPanel;

    @NonNull
    public final GlowView glowLeft;

    @NonNull
    public final GlowView glowRight;

    @NonNull
    public final GlowView glowBottom;

    /**
     * The four SkyRoundCornerLayout parameters share one type, so the compiler cannot catch two of
     * them being swapped.
     */
    @NonNull
    public final SkyRoundCornerLayout cardLayout1;

    @NonNull
    public final SkyRoundCornerLayout cardLayout2;

    @NonNull
    public final SkyRoundCornerLayout cardLayout3;

    @NonNull
    public final SkyRoundCornerLayout cardLayout4;

    /**
     * From txtLiveTv to countText, thirteen TextView parameters run in a row, matched to fields
     * only by position.
     */
    @NonNull
    public final TextView txtLiveTv;

    @NonNull
    public final TextView txtMovie;

    @NonNull
    public final TextView txtSeries;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView txtLiveTvUpdate;

    @NonNull
    public final TextView txtMovieUpdate;

    @NonNull
    public final TextView txtSeriesUpdate;

    @NonNull
    public final TextView txtLiveTvCount;

    @NonNull
    public final TextView txtMovieCount;

    @NonNull
    public final TextView txtSeriesCount;

    @NonNull
    public final TextView txtLastUpdated;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView countText;

    /**
     * Sixteen ImageView parameters run from imgLiveTv to menuIcon, again matched only by position,
     * so a reordered call still compiles.
     */
    @NonNull
    public final ImageView imgLiveTv;

    @NonNull
    public final ImageView imgMovie;

    @NonNull
    public final ImageView imgSeries;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final ImageView liveIcon;

    @NonNull
    public final ImageView shuffleIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView muteIcon;

    @NonNull
    public final ImageView volumeIcon;

    @NonNull
    public final ImageView subtitleIcon;

    @NonNull
    public final ImageView settingsIcon;

    @NonNull
    public final ImageView castIcon;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView menuIcon;

    /**
     * Declared as a plain View, so widget-specific methods need a cast to whatever type the layout
     * uses.
     */
    @NonNull
    public final View overlayView;

    /**
     * The parameter order after _localFieldCount is the contract with the caller: fifty-four views
     * and one included binding. Each is stored in the field named like the parameter, and runs of
     * same-typed neighbours can be swapped without a compile error.
     */
    public PlayerScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                BluePlayerView bluePlayerView, ImageView posterImage, ImageView logoImage, GlowView glowFocus,
                                ConstraintLayout rootLayout, PlayerView exoPlayerDashboard, ImageView playButton, ImageView imgWifi1,
                                ImageView imgHeaderSwitchProfile1, ImageView btnSetting1, ImageView btnLogOut1, ImageView previousButton,
                                ImageView fullscreenButton, IncludedHeaderBinding controlsBar, ConstraintLayout layoutCatchUp,
                                ConstraintLayout bottomBar, ConstraintLayout sideMenu, ConstraintLayout infoPanel,
                                GlowView glowLeft, GlowView glowRight, GlowView glowBottom, SkyRoundCornerLayout cardLayout1,
                                SkyRoundCornerLayout cardLayout2, SkyRoundCornerLayout cardLayout3,
                                SkyRoundCornerLayout cardLayout4, TextView txtLiveTv, TextView txtMovie, TextView txtSeries,
                                TextView durationText, TextView txtLiveTvUpdate, TextView txtMovieUpdate,
                                TextView txtSeriesUpdate, TextView txtLiveTvCount, TextView txtMovieCount, TextView txtSeriesCount,
                                TextView txtLastUpdated, TextView statusText, TextView countText, ImageView imgLiveTv,
                                ImageView imgMovie, ImageView imgSeries, ImageView lockIcon, ImageView liveIcon,
                                ImageView shuffleIcon, ImageView shareIcon, ImageView muteIcon, ImageView volumeIcon,
                                ImageView subtitleIcon, ImageView settingsIcon, ImageView castIcon, ImageView infoIcon,
                                ImageView closeIcon, ImageView backIcon, ImageView menuIcon, View overlayView) {
        // Passes the local field count to ViewDataBinding, which sizes its observable-field
        // tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.bluePlayerView = bluePlayerView;
        this.posterImage = posterImage;
        this.logoImage = logoImage;
        this.glowFocus = glowFocus;
        this.rootLayout = rootLayout;
        this.exoPlayerDashboard = exoPlayerDashboard;
        this.playButton = playButton;
        this.imgWifi1 = imgWifi1;
        this.imgHeaderSwitchProfile1 = imgHeaderSwitchProfile1;
        this.btnSetting1 = btnSetting1;
        this.btnLogOut1 = btnLogOut1;
        this.previousButton = previousButton;
        this.fullscreenButton = fullscreenButton;
        this.controlsBar = controlsBar;
        this.layoutCatchUp = layoutCatchUp;
        this.bottomBar = bottomBar;
        this.sideMenu = sideMenu;
        this.infoPanel = infoPanel;
        this.glowLeft = glowLeft;
        this.glowRight = glowRight;
        this.glowBottom = glowBottom;
        this.cardLayout1 = cardLayout1;
        this.cardLayout2 = cardLayout2;
        this.cardLayout3 = cardLayout3;
        this.cardLayout4 = cardLayout4;
        this.txtLiveTv = txtLiveTv;
        this.txtMovie = txtMovie;
        this.txtSeries = txtSeries;
        this.durationText = durationText;
        this.txtLiveTvUpdate = txtLiveTvUpdate;
        this.txtMovieUpdate = txtMovieUpdate;
        this.txtSeriesUpdate = txtSeriesUpdate;
        this.txtLiveTvCount = txtLiveTvCount;
        this.txtMovieCount = txtMovieCount;
        this.txtSeriesCount = txtSeriesCount;
        this.txtLastUpdated = txtLastUpdated;
        this.statusText = statusText;
        this.countText = countText;
        this.imgLiveTv = imgLiveTv;
        this.imgMovie = imgMovie;
        this.imgSeries = imgSeries;
        this.lockIcon = lockIcon;
        this.liveIcon = liveIcon;
        this.shuffleIcon = shuffleIcon;
        this.shareIcon = shareIcon;
        this.muteIcon = muteIcon;
        this.volumeIcon = volumeIcon;
        this.subtitleIcon = subtitleIcon;
        this.settingsIcon = settingsIcon;
        this.castIcon = castIcon;
        this.infoIcon = infoIcon;
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.menuIcon = menuIcon;
        this.overlayView = overlayView;
    }

    @NonNull
    public static PlayerScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, null unless the app has set one. It inflates
        // with no parent and no attaching, so the root's layout parameters are not resolved
        // against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlayerScreenBinding2 inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayerScreenBinding2 inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and creation of the binding both happen in inflateInternal with the
        // player_screen id. The generic result is returned as this type without a cast here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.player_screen, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PlayerScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.player_screen, null, false, component);
    }

    public static PlayerScreenBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayerScreenBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from player_screen. The cast fails if the library returns
        // a binding of another class for it.
        return (PlayerScreenBinding2) ViewDataBinding.bind(component, view, R.layout.player_screen);
    }
}
