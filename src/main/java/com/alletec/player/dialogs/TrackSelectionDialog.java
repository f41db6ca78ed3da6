/*
 * Shows a tabbed dialog where the user picks audio, video and text tracks for a Media3
 * DefaultTrackSelector, and closes it after a period of inactivity. initTrackFragments builds one
 * TrackSelectionViewFragment for each renderer that has tracks of a supported type, keyed by
 * renderer index. trackTypes records each page's type in the same order, and TrackPagerAdapter
 * turns both into ViewPager pages with tab titles. Each fragment stores the user's choice in its
 * disabled and overrides fields, and on confirm the positive listener reads them through
 * isRendererDisabled and getSelectionOverrides. A static main-thread handler and the static
 * activeDialog drive a shared 10-second timeout that user interaction keeps restarting.
 */
package com.alletec.player.dialogs;

import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.UnstableApi;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.viewpager.widget.ViewPager;

import com.example.purpleiptv.R;
import com.google.android.material.tabs.TabLayout;
import com.alletec.player.utils.AppConfig2;
import com.alletec.player.utils.TrackSelectionView;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialogs.ThemedDialog;

@UnstableApi
public final class TrackSelectionDialog extends DialogFragment {

    /**
     * Dialog created most recently by onCreateDialog. It is static so the timeout runnable can
     * reach it without holding the fragment, and a newer dialog takes the place of an older one
     * here.
     */
    public static ThemedDialog activeDialog;

    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread, where dismissing a
     * dialog is allowed.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    // Dismisses the active dialog once the inactivity timeout expires
    public static final Runnable hideControllerRunnable = new Runnable() {
        @Override
        public void run() {
            ThemedDialog themedDialog = TrackSelectionDialog.activeDialog;
            // Nothing happens if no dialog has been created yet.
            if (themedDialog != null) {
                themedDialog.dismiss();
            }
        }
    };

    public int titleId;

    /**
     * Called by onConfirmClicked with BUTTON_POSITIVE. For createForSelector it writes the
     * selections into the selector.
     */
    public DialogInterface.OnClickListener positiveListener;

    /**
     * Receives every dismissal from onDismiss. It is called there without a null check, so it must
     * be set before the dialog closes.
     */
    public DialogInterface.OnDismissListener dismissListener;

    public DialogInterface.OnKeyListener keyListener;

    public String tag = "TRACK_SELECTION_DIALOG";

    /**
     * Page fragments keyed by renderer index. Only renderers with tracks of a supported type get
     * an entry, so the keys can have gaps.
     */
    public final SparseArray<TrackSelectionViewFragment> fragments = new SparseArray<>();

    /**
     * Track type of each page, in page order. Position i matches fragments.valueAt(i) because both
     * are filled in ascending renderer order.
     */
    public final ArrayList<Integer> trackTypes = new ArrayList<>();

    public TrackSelectionDialog() {
        // Keeps this instance across configuration changes. The fragments, listeners and track
        // info set in initTrackFragments live only in fields and are not saved to the Bundle.
        setRetainInstance(true);
    }

    /**
     * Static accessor that TrackPagerAdapter uses to read the page types.
     */
    public static ArrayList access$getTrackTypes(TrackSelectionDialog trackSelectionDialog) {
        return trackSelectionDialog.trackTypes;
    }

    public static String access$getTrackTypeString(Resources resources, int trackType) {
        return getTrackTypeString(resources, trackType);
    }

    /**
     * Despite its name, this hides nothing. It restarts the inactivity timeout, and the
     * interaction listeners call it.
     */
    public static void hideController() {
        runnableHideController();
    }

    /**
     * Creates the dialog with options the caller chooses. The caller's click listener decides what
     * happens to the selections on confirm.
     */
    public static TrackSelectionDialog newInstance(int titleId, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, DefaultTrackSelector.Parameters parameters, boolean allowAdaptiveSelections, boolean allowMultipleOverrides, DialogInterface.OnClickListener onClickListener, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog trackSelectionDialog = new TrackSelectionDialog();
        trackSelectionDialog.initTrackFragments(titleId, mappedTrackInfo, parameters, allowAdaptiveSelections, allowMultipleOverrides, onClickListener, onDismissListener);
        return trackSelectionDialog;
    }

    /**
     * Builds a dialog for the selector's current tracks, with adaptive selections allowed and a
     * single override per renderer; confirm writes the choices back through
     * applySelectionOverrides. It throws if the selector has no mapped track info yet, so call
     * hasSupportedTracks first.
     */
    public static TrackSelectionDialog createForSelector(DefaultTrackSelector selector, DialogInterface.OnDismissListener dismissListener) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = Assertions.checkNotNull(selector.getCurrentMappedTrackInfo());
        TrackSelectionDialog trackSelectionDialog = new TrackSelectionDialog();
        // The Parameters captured here, not any later ones on the selector, are the base that the
        // confirm step builds on.
        DefaultTrackSelector.Parameters parameters = selector.getParameters();
        trackSelectionDialog.initTrackFragments(R.string.track_selection_title, mappedTrackInfo, parameters, true, false,
                (dialogInterface, which) -> applySelectionOverrides(parameters, mappedTrackInfo, trackSelectionDialog, selector, dialogInterface, which), dismissListener);
        return trackSelectionDialog;
    }

    /**
     * Only audio, video and text get a page, and getTrackTypeString has titles for exactly these
     * three.
     */
    public static boolean isTrackTypeSupported(int trackType) {
        return trackType == C.TRACK_TYPE_AUDIO || trackType == C.TRACK_TYPE_VIDEO || trackType == C.TRACK_TYPE_TEXT;
    }

    /**
     * Rebuilds the parameters for every renderer: its overrides are cleared and its disabled flag
     * is replaced with the dialog's state. A renderer without a page reads as enabled with no
     * overrides, so a renderer with no tracks ends up enabled and with no override. Only the first
     * override in a page's list is applied.
     */
    public static void applySelectionOverrides(DefaultTrackSelector.Parameters parameters, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackSelectionDialog trackSelectionDialog, DefaultTrackSelector selector, DialogInterface dialog, int which) {
        DefaultTrackSelector.Parameters.Builder builder = parameters.buildUpon();
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            builder.clearSelectionOverrides(rendererIndex).setRendererDisabled(rendererIndex, trackSelectionDialog.isRendererDisabled(rendererIndex));
            List<DefaultTrackSelector.SelectionOverride> selectionOverrides = trackSelectionDialog.getSelectionOverrides(rendererIndex);
            if (!selectionOverrides.isEmpty()) {
                builder.setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex), selectionOverrides.get(0));
            }
        }
        // Nothing reaches the player until this call, which applies all the renderer changes at
        // once.
        selector.setParameters(builder);
    }

    /**
     * Returns false so the touch is not consumed and the ViewPager still handles swipes. Unlike
     * the other listeners, it does not restart the timeout.
     */
    public static boolean logPagerTouch(View view, MotionEvent motionEvent) {
        new StringBuilder().append("check viewpager has touch event or not ").append(view).append(" ==== ").append(motionEvent);
        return false;
    }

    /**
     * A renderer qualifies when it has at least one track group and its type is audio, video or
     * text. For example, a video renderer with zero groups gets no page.
     */
    public static boolean hasTracksForRenderer(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        if (mappedTrackInfo.getTrackGroups(rendererIndex).length == 0) {
            return false;
        }
        return isTrackTypeSupported(mappedTrackInfo.getRendererType(rendererIndex));
    }

    /**
     * Returns false while the selector has no mapped track info, for example before tracks are
     * known. This guards the checkNotNull in createForSelector.
     */
    public static boolean hasSupportedTracks(DefaultTrackSelector selector) {
        MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo = selector.getCurrentMappedTrackInfo();
        return currentMappedTrackInfo != null && hasSupportedRenderer(currentMappedTrackInfo);
    }

    /**
     * True as soon as any renderer qualifies, and false when there are zero renderers.
     */
    public static boolean hasSupportedRenderer(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        int rendererCount = mappedTrackInfo.getRendererCount();
        for (int i = 0; i < rendererCount; i++) {
            if (hasTracksForRenderer(mappedTrackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the page title for a track type and throws IllegalArgumentException for any other
     * type; hasTracksForRenderer keeps other types from reaching it.
     */
    public static String getTrackTypeString(Resources resources, int trackType) {
        if (trackType == C.TRACK_TYPE_AUDIO) {
            return resources.getString(R.string.audio_tracks);
        }
        if (trackType == C.TRACK_TYPE_VIDEO) {
            return resources.getString(R.string.video_tracks);
        }
        if (trackType != C.TRACK_TYPE_TEXT) {
            throw new IllegalArgumentException();
        }
        return resources.getString(R.string.text_tracks);
    }

    // Restarts the timeout after which the dialog is dismissed
    public static void runnableHideController() {
        // Removing the pending run first means repeated calls push the deadline back instead of
        // queueing several dismissals. For example, a last interaction at 3 s closes the dialog at
        // 13 s.
        handler.removeCallbacks(hideControllerRunnable);
        // 10000 ms, so the dialog closes 10 seconds after the last call.
        handler.postDelayed(hideControllerRunnable, 10000L);
    }

    public static String access$getTag(TrackSelectionDialog trackSelectionDialog) {
        return trackSelectionDialog.tag;
    }

    public static SparseArray access$getFragments(TrackSelectionDialog trackSelectionDialog) {
        return trackSelectionDialog.fragments;
    }

    public boolean isRendererDisabled(int rendererIndex) {
        TrackSelectionViewFragment trackSelectionViewFragment = this.fragments.get(rendererIndex);
        return trackSelectionViewFragment != null && trackSelectionViewFragment.disabled;
    }

    /**
     * Returns the fragment's current list, which onSelectionChanged replaces, or an empty list for
     * a renderer without a page.
     */
    public List<DefaultTrackSelector.SelectionOverride> getSelectionOverrides(int rendererIndex) {
        TrackSelectionViewFragment trackSelectionViewFragment = this.fragments.get(rendererIndex);
        return trackSelectionViewFragment == null ? Collections.emptyList() : trackSelectionViewFragment.overrides;
    }

    /**
     * Instance form of the static timeout restart.
     */
    public void resetHideTimer() {
        runnableHideController();
    }

    /**
     * Stores the listeners and builds a page fragment for each qualifying renderer, seeded with
     * that renderer's current disabled flag and override from the parameters. It must run before
     * the view is created, because TrackPagerAdapter reads fragments and trackTypes. Example:
     * renderers 0 video, 1 audio with no groups and 2 text give fragment keys 0 and 2 and
     * trackTypes [video, text].
     */
    public final void initTrackFragments(int titleId, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, DefaultTrackSelector.Parameters parameters, boolean allowAdaptiveSelections, boolean allowMultipleOverrides, DialogInterface.OnClickListener onClickListener, DialogInterface.OnDismissListener onDismissListener) {
        this.titleId = titleId;
        this.positiveListener = onClickListener;
        this.dismissListener = onDismissListener;
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            if (hasTracksForRenderer(mappedTrackInfo, rendererIndex)) {
                int rendererType = mappedTrackInfo.getRendererType(rendererIndex);
                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                TrackSelectionViewFragment trackSelectionViewFragment = new TrackSelectionViewFragment();
                trackSelectionViewFragment.setTrackState(mappedTrackInfo, rendererIndex, parameters.getRendererDisabled(rendererIndex), parameters.getSelectionOverride(rendererIndex, trackGroups), allowAdaptiveSelections, allowMultipleOverrides);
                this.fragments.put(rendererIndex, trackSelectionViewFragment);
                this.trackTypes.add(rendererType);
            }
        }
    }

    /**
     * Dismisses without calling the positive listener, so nothing chosen in the pages is applied.
     */
    public final void onCancelClicked(View view) {
        dismiss();
    }

    public final void onConfirmClicked(View view) {
        // The overrides are applied before dismiss triggers the dismiss listener.
        this.positiveListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        dismiss();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Records the dialog so the static timeout runnable can dismiss it.
        ThemedDialog themedDialog = new ThemedDialog(getActivity(), R.style.DialogTheme);
        activeDialog = themedDialog;
        return themedDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewInflate = inflater.inflate(R.layout.dialog_track_selection, container, false);
        // Bar height scaled from the screen width against a reference of 1080, with integer math
        // that truncates. For example, a width of 1920 gives 1920*100/1080 = 177.
        int height = AppConfig2.INSTANCE.getScreenWidth() * 100 / 1080;
        LinearLayout root = (LinearLayout) viewInflate.findViewById(R.id.track_selection_root);
        TabLayout tabslayout = (TabLayout) viewInflate.findViewById(R.id.track_selection_tabs);
        ViewPager tracklayoutPager = (ViewPager) viewInflate.findViewById(R.id.track_selection_pager);
        TextView tvCancel = (TextView) viewInflate.findViewById(R.id.track_selection_cancel);
        TextView tvSelectorConfirm = (TextView) viewInflate.findViewById(R.id.track_selection_ok);
        // Starts the inactivity timeout as soon as the view is built.
        runnableHideController();
        tabslayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                TrackSelectionDialog.access$getTag(TrackSelectionDialog.this);
                new StringBuilder().append("check viewpager has focus event or not ").append(view).append(" ==== ").append(hasFocus);
                TrackSelectionDialog.hideController();
            }
        });
        tabslayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                TrackSelectionDialog.hideController();
                return false;
            }
        });
        // setOnFocusChangeListener keeps one listener per view, so this one takes the place of the
        // listener set above.
        tabslayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                TrackSelectionDialog.hideController();
            }
        });
        tabslayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TrackSelectionDialog.hideController();
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TrackSelectionDialog.hideController();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TrackSelectionDialog.hideController();
            }
        });
        tracklayoutPager.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                new StringBuilder().append("check viewpager has focus event or not ").append(view).append(" ==== ").append(hasFocus);
            }
        });
        // On screens whose smallest width is at least 600 dp, the root and tab bar span the full
        // width (-1 is MATCH_PARENT) at the computed height, and both buttons use 15 sp text.
        if (getResources().getConfiguration().smallestScreenWidthDp >= 600) {
            root.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
            tabslayout.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
            tvCancel.setTextSize(15.0f);
            tvSelectorConfirm.setTextSize(15.0f);
        }
        // Any focus move inside the dialog counts as activity and restarts the timeout.
        viewInflate.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                TrackSelectionDialog.hideController();
                TrackSelectionDialog.access$getTag(TrackSelectionDialog.this);
                new StringBuilder().append("Check View tree focus cheange listener selection dialog====>  previous= ").append(oldFocus).append("    ====    next= ").append(newFocus).append(" ");
            }
        });
        // Switching between touch and key input also restarts the timeout.
        viewInflate.getViewTreeObserver().addOnTouchModeChangeListener(new ViewTreeObserver.OnTouchModeChangeListener() {
            @Override
            public void onTouchModeChanged(boolean isInTouchMode) {
                TrackSelectionDialog.hideController();
                TrackSelectionDialog.access$getTag(TrackSelectionDialog.this);
                new StringBuilder().append("Check View tree touch cheange listener selection dialog====>  previous= ").append(isInTouchMode);
            }
        });
        // Scrolling anywhere in the view tree also restarts the timeout.
        viewInflate.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                TrackSelectionDialog.hideController();
                TrackSelectionDialog.access$getTag(TrackSelectionDialog.this);
            }
        });
        // Returns false so touches on the root still reach the views below. It does not restart
        // the timeout.
        viewInflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                TrackSelectionDialog.access$getTag(TrackSelectionDialog.this);
                return false;
            }
        });
        viewInflate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                TrackSelectionDialog.access$getTag(TrackSelectionDialog.this);
                new StringBuilder().append("check observer on focus change of selection dialog : ").append(hasFocus).append(" === ").append(view);
            }
        });
        tracklayoutPager.setOnTouchListener((view, event) -> logPagerTouch(view, event));
        tracklayoutPager.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
        // The pages are child fragments of this dialog, so they are created and destroyed with it.
        tracklayoutPager.setAdapter(new TrackPagerAdapter(getChildFragmentManager()));
        // Creates one tab per page, titled from TrackPagerAdapter.getPageTitle.
        tabslayout.setupWithViewPager(tracklayoutPager);
        // With only one page the tab bar is hidden.
        tabslayout.setVisibility(this.fragments.size() <= 1 ? View.GONE : View.VISIBLE);
        tvCancel.setOnClickListener(view -> onCancelClicked(view));
        tvSelectorConfirm.setOnClickListener(view -> onConfirmClicked(view));
        return viewInflate;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first, then the caller's listener. After a confirm, the positive listener has
        // already run by this point.
        super.onDismiss(dialog);
        this.dismissListener.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * One page of the dialog. It hosts a TrackSelectionView for a single renderer and keeps the
     * user's current choice in disabled and overrides, which the dialog reads on confirm.
     * setTrackState must be called before the view is created, since onCreateView passes these
     * fields to the view.
     */
    public static final class TrackSelectionViewFragment extends Fragment implements TrackSelectionView.SelectionChangeListener {

        public MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
        public int rendererIndex;
        public boolean allowAdaptiveSelections;
        public boolean allowMultipleOverrides;
        public boolean disabled;
        /**
         * Holds zero or one override after setTrackState, and afterwards whatever list the view
         * last reported.
         */
        public List<DefaultTrackSelector.SelectionOverride> overrides;
        public String tag = "TRACK_SELECTION_DIALOG";

        public TrackSelectionViewFragment() {
            // Retained like the dialog, so the state from setTrackState survives recreation.
            setRetainInstance(true);
        }

        @Override
        public void onSelectionChanged(boolean isDisabled, @NonNull List<DefaultTrackSelector.SelectionOverride> newOverrides) {
            this.disabled = isDisabled;
            this.overrides = newOverrides;
            new StringBuilder().append("check observer of track selection detect : ").append(newOverrides);
            TrackSelectionDialog.hideController();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.fragment_track_selection, container, false);
            TrackSelectionView trackSelectionView = (TrackSelectionView) v.findViewById(R.id.track_selection_view);
            // Lets the user turn off the whole renderer, which ends up in disabled.
            trackSelectionView.setShowDisableOption(true);
            trackSelectionView.setAllowMultipleOverrides(this.allowMultipleOverrides);
            trackSelectionView.setAllowAdaptiveSelections(this.allowAdaptiveSelections);
            // Seeds the view with the stored state and registers this fragment to receive its
            // change callbacks.
            trackSelectionView.init(this.mappedTrackInfo, this.rendererIndex, this.disabled, this.overrides, null, this);
            return v;
        }

        public void setTrackState(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex, boolean disabled, @Nullable DefaultTrackSelector.SelectionOverride selectionOverride, boolean allowAdaptiveSelections, boolean allowMultipleOverrides) {
            this.mappedTrackInfo = mappedTrackInfo;
            this.rendererIndex = rendererIndex;
            this.disabled = disabled;
            // A null override becomes an empty list and any other becomes a one-element list. Both
            // are immutable, and onSelectionChanged replaces the list rather than editing it.
            this.overrides = selectionOverride == null ? Collections.emptyList() : Collections.singletonList(selectionOverride);
            this.allowAdaptiveSelections = allowAdaptiveSelections;
            this.allowMultipleOverrides = allowMultipleOverrides;
        }
    }

    /**
     * Maps page positions to the dialog's fragments and titles. It is an inner class so it reads
     * the current fragments and trackTypes of its dialog.
     */
    public final class TrackPagerAdapter extends FragmentPagerAdapter {

        public TrackPagerAdapter(FragmentManager fragmentManager) {
            // Mode 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's fragment
            // is resumed.
            super(fragmentManager, 1);
        }

        @Override
        public int getCount() {
            return TrackSelectionDialog.access$getFragments(TrackSelectionDialog.this).size();
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // valueAt walks the keys in ascending order, so position 1 of keys {0, 2} is renderer
            // 2's fragment.
            return (Fragment) TrackSelectionDialog.access$getFragments(TrackSelectionDialog.this).valueAt(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same position in trackTypes, which lines up with valueAt because both were
            // filled in ascending renderer order.
            return TrackSelectionDialog.access$getTrackTypeString(TrackSelectionDialog.this.getResources(),
                    (Integer) TrackSelectionDialog.access$getTrackTypes(TrackSelectionDialog.this).get(position));
        }
    }
}
