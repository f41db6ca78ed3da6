package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.BluePlayerView;
import androidx.viewbinding.ViewBinding;

import com.example.purpleiptv.R;

/**
 * View binding for the player screen (layout activity_player): the video container, the
 * navigation controls, the season/episode panel, the option and ad-timer rows and the overlays.
 */
public final class ActivityPlayerBinding implements ViewBinding {

    /** The option buttons under the controls (include layout_player_options). */
    public static final class Options {
        /**
         * Looked up from the screen's root, not the include's own view, so these ids must stay
         * unique across activity_player; findViewById returns the first match.
         */
        @NonNull public final ImageView btnEpisode, btnPip, btnAspectRatio, btnLanguage, btnSubtitle, btnSwitchPlayer, btnAvc;

        Options(View root) {
            btnEpisode = root.findViewById(R.id.btnEpisode);
            btnPip = root.findViewById(R.id.btnPip);
            btnAspectRatio = root.findViewById(R.id.btnAspectRatio);
            btnLanguage = root.findViewById(R.id.btnLanguage);
            btnSubtitle = root.findViewById(R.id.btnSubtitle);
            btnSwitchPlayer = root.findViewById(R.id.btnSwitchPlayer);
            btnAvc = root.findViewById(R.id.btnAvc);
        }
    }

    /** The ad countdown panel. */
    public static final class Ads {
        /**
         * Typed View, so any view class fits these two ids.
         */
        @NonNull public final View flAdsTimer, layoutAdsInfo;
        @NonNull public final TextView txtAdsMsg, txtAdsCount;
        @NonNull public final ProgressBar circularProgressBar;

        Ads(View root) {
            flAdsTimer = root.findViewById(R.id.flAdsTimer);
            layoutAdsInfo = root.findViewById(R.id.layoutAdsInfo);
            txtAdsMsg = root.findViewById(R.id.txtAdsMsg);
            txtAdsCount = root.findViewById(R.id.txtAdsCount);
            circularProgressBar = root.findViewById(R.id.circularProgressBar);
        }
    }

    /**
     * Kept private; getRoot is the only way to reach it, as ViewBinding asks.
     */
    @NonNull private final FrameLayout rootView;
    @NonNull public final FrameLayout playerContainer, adsContainer;
    @NonNull public final BluePlayerView bluePlayerView;
    @NonNull public final View playerClickArea, adsOverlay, dummyPlayerView, dummyViewVast, epgLayout, backgroundLayout;
    @NonNull public final LinearLayout clNavigationControlExo, clEpisode, layoutInfo, llNextEpisode, layoutVolume, layoutBrightness;
    @NonNull public final ImageView btnBack, btnPlayPause, btnSkipForward, btnSkipBackward, btnNext, btnPrevious, btnSettings;
    @NonNull public final View btnEpisodeLeft, btnEpisodeRight;
    @NonNull public final SeekBar seekBar;
    @NonNull public final ProgressBar pbVolume, pbBrightness;
    @NonNull public final TextView txtCurrentTime, tvTotalTime, textError, txtAspectRatioExo, txtPlayerName, txtVolume, txtBrightness;
    @NonNull public final TextView txtMediaTitle, txtMediaSeasonEpisodeTitle, txtMediaType, txtMediaDescription, txtSeriesName, txtSeasonEpisode, txtEpisodeTitle;
    @NonNull public final VerticalGridView vgvSeasons, vgvEpisodes;
    @NonNull public final Options layoutOptions;
    @NonNull public final Ads layoutAds;

    /**
     * Every id must exist in activity_player: findViewById gives null for a missing one, and no
     * field is checked. Each assignment casts to the field's type, so a view of another class
     * throws ClassCastException here.
     */
    private ActivityPlayerBinding(@NonNull FrameLayout root) {
        rootView = root;
        playerContainer = root.findViewById(R.id.playerContainer);
        adsContainer = root.findViewById(R.id.adsContainer);
        bluePlayerView = root.findViewById(R.id.bluePlayerView);
        playerClickArea = root.findViewById(R.id.playerClickArea);
        adsOverlay = root.findViewById(R.id.adsOverlay);
        dummyPlayerView = root.findViewById(R.id.dummyPlayerView);
        dummyViewVast = root.findViewById(R.id.dummyViewVast);
        epgLayout = root.findViewById(R.id.epgLayout);
        backgroundLayout = root.findViewById(R.id.backgroundLayout);
        clNavigationControlExo = root.findViewById(R.id.clNavigationControlExo);
        clEpisode = root.findViewById(R.id.clEpisode);
        layoutInfo = root.findViewById(R.id.layoutInfo);
        llNextEpisode = root.findViewById(R.id.llNextEpisode);
        layoutVolume = root.findViewById(R.id.layoutVolume);
        layoutBrightness = root.findViewById(R.id.layoutBrightness);
        btnBack = root.findViewById(R.id.btnBack);
        btnPlayPause = root.findViewById(R.id.btnPlayPause);
        btnSkipForward = root.findViewById(R.id.btnSkipForward);
        btnSkipBackward = root.findViewById(R.id.btnSkipBackward);
        btnNext = root.findViewById(R.id.btnNext);
        btnPrevious = root.findViewById(R.id.btnPrevious);
        btnSettings = root.findViewById(R.id.btnSettings);
        btnEpisodeLeft = root.findViewById(R.id.btnEpisodeLeft);
        btnEpisodeRight = root.findViewById(R.id.btnEpisodeRight);
        seekBar = root.findViewById(R.id.seekBar);
        pbVolume = root.findViewById(R.id.pbVolume);
        pbBrightness = root.findViewById(R.id.pbBrightness);
        txtCurrentTime = root.findViewById(R.id.txtCurrentTime);
        tvTotalTime = root.findViewById(R.id.tvTotalTime);
        textError = root.findViewById(R.id.textError);
        txtAspectRatioExo = root.findViewById(R.id.txtAspectRatioExo);
        txtPlayerName = root.findViewById(R.id.txtPlayerName);
        txtVolume = root.findViewById(R.id.txtVolume);
        txtBrightness = root.findViewById(R.id.txtBrightness);
        txtMediaTitle = root.findViewById(R.id.txtMediaTitle);
        txtMediaSeasonEpisodeTitle = root.findViewById(R.id.txtMediaSeasonEpisodeTitle);
        txtMediaType = root.findViewById(R.id.txtMediaType);
        txtMediaDescription = root.findViewById(R.id.txtMediaDescription);
        txtSeriesName = root.findViewById(R.id.txtSeriesName);
        txtSeasonEpisode = root.findViewById(R.id.txtSeasonEpisode);
        txtEpisodeTitle = root.findViewById(R.id.txtEpisodeTitle);
        vgvSeasons = root.findViewById(R.id.vgvSeasons);
        vgvEpisodes = root.findViewById(R.id.vgvEpisodes);
        // Built from the same root as the other fields, so the include's own id is not needed.
        layoutOptions = new Options(root);
        layoutAds = new Ads(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // activity_player's root must be a FrameLayout or the cast throws. With no parent, the
        // root's layout_ attributes are not applied until the caller attaches the view.
        return new ActivityPlayerBinding((FrameLayout) inflater.inflate(R.layout.activity_player, null, false));
    }
}
