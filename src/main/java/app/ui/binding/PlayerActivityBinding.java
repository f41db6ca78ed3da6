/*
 * Maps a large player screen layout into the fields of PlayerScreenBinding and keeps a dirty flag
 * for the data binding library's rebind cycle. The static block assigns ids to slots 4 to 68 of
 * the array that mapBindings fills, which leaves slots 0 to 3 without an id entry. The
 * three-argument constructor casts each slot to the type the superclass expects, wraps three slots
 * in included bindings and clears the tags of four container views. No variables or expressions
 * are bound, so a binding pass only resets mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.example.purpleiptv.R;

public class PlayerActivityBinding extends PlayerScreenBinding {

    /**
     * Null, so mapBindings maps no includes itself; the three included layouts are wrapped from
     * their plain view slots in the constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Set to every bit at first, then to 1 by invalidateAll at the end of construction; it stays 1
     * until the first executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each put fixes a slot index that the constructor reads back. R.id.controlBar gets slot
        // 4, which is wrapped with FooterBinding, while R.id.dialogBar gets slot 5 and
        // R.id.footerBar gets slot 6, which are wrapped with IncludedFooterBinding and
        // ControlBarBinding. The wrapper for each slot is chosen in the constructor, not by the
        // id, so change both places together.
        sparseIntArray.put(R.id.controlBar, 4);
        PlayerActivityBinding.sViewsWithIds.put(R.id.dialogBar, 5);
        PlayerActivityBinding.sViewsWithIds.put(R.id.footerBar, 6);
        PlayerActivityBinding.sViewsWithIds.put(R.id.frameLayout12, 7);
        PlayerActivityBinding.sViewsWithIds.put(R.id.frameLayout13, 8);
        PlayerActivityBinding.sViewsWithIds.put(R.id.frameLayout14, 9);
        PlayerActivityBinding.sViewsWithIds.put(R.id.frameLayout15, 10);
        PlayerActivityBinding.sViewsWithIds.put(R.id.frameLayout16, 11);
        PlayerActivityBinding.sViewsWithIds.put(R.id.frameLayout8, 12);
        PlayerActivityBinding.sViewsWithIds.put(R.id.frameLayout9, 13);
        PlayerActivityBinding.sViewsWithIds.put(R.id.guideline2, 14);
        PlayerActivityBinding.sViewsWithIds.put(R.id.headerBar, 15);
        PlayerActivityBinding.sViewsWithIds.put(R.id.iconBottom, 16);
        PlayerActivityBinding.sViewsWithIds.put(R.id.iconLeft, 17);
        PlayerActivityBinding.sViewsWithIds.put(R.id.iconRight, 18);
        PlayerActivityBinding.sViewsWithIds.put(R.id.iconTop, 19);
        PlayerActivityBinding.sViewsWithIds.put(R.id.imageView10, 20);
        PlayerActivityBinding.sViewsWithIds.put(R.id.imageView27, 21);
        PlayerActivityBinding.sViewsWithIds.put(R.id.imageView33, 22);
        PlayerActivityBinding.sViewsWithIds.put(R.id.imageView33firstaudio, 23);
        PlayerActivityBinding.sViewsWithIds.put(R.id.imageView35, 24);
        PlayerActivityBinding.sViewsWithIds.put(R.id.imgThumbnail, 25);
        PlayerActivityBinding.sViewsWithIds.put(R.id.infoLayout, 26);
        PlayerActivityBinding.sViewsWithIds.put(R.id.b_live, 27);
        PlayerActivityBinding.sViewsWithIds.put(R.id.keyline, 28);
        PlayerActivityBinding.sViewsWithIds.put(R.id.keyline2, 29);
        PlayerActivityBinding.sViewsWithIds.put(R.id.label_language_text, 30);
        PlayerActivityBinding.sViewsWithIds.put(R.id.label_quality_text, 31);
        PlayerActivityBinding.sViewsWithIds.put(R.id.label_subtitle_text, 32);
        PlayerActivityBinding.sViewsWithIds.put(R.id.overlay, 33);
        PlayerActivityBinding.sViewsWithIds.put(R.id.panelCenter, 34);
        PlayerActivityBinding.sViewsWithIds.put(R.id.panelLeft, 35);
        PlayerActivityBinding.sViewsWithIds.put(R.id.panelRight, 36);
        PlayerActivityBinding.sViewsWithIds.put(R.id.playerProgress, 37);
        PlayerActivityBinding.sViewsWithIds.put(R.id.player_filter_text, 38);
        PlayerActivityBinding.sViewsWithIds.put(R.id.player_next_text, 39);
        PlayerActivityBinding.sViewsWithIds.put(R.id.progress_player, 40);
        PlayerActivityBinding.sViewsWithIds.put(R.id.progress_seek, 41);
        PlayerActivityBinding.sViewsWithIds.put(R.id.progress_vol, 42);
        PlayerActivityBinding.sViewsWithIds.put(R.id.rl_aspectRatio, 43);
        PlayerActivityBinding.sViewsWithIds.put(R.id.rl_error, 44);
        PlayerActivityBinding.sViewsWithIds.put(R.id.rl_media_type, 45);
        PlayerActivityBinding.sViewsWithIds.put(R.id.rl_retry, 46);
        PlayerActivityBinding.sViewsWithIds.put(R.id.rl_speed, 47);
        PlayerActivityBinding.sViewsWithIds.put(R.id.rl_subtitle, 48);
        PlayerActivityBinding.sViewsWithIds.put(R.id.rl_subtitles, 49);
        PlayerActivityBinding.sViewsWithIds.put(R.id.selectedAudio, 50);
        PlayerActivityBinding.sViewsWithIds.put(R.id.selectedSubtitles, 51);
        PlayerActivityBinding.sViewsWithIds.put(R.id.sleepTimer, 52);
        PlayerActivityBinding.sViewsWithIds.put(R.id.t3, 53);
        PlayerActivityBinding.sViewsWithIds.put(R.id.t4, 54);
        PlayerActivityBinding.sViewsWithIds.put(R.id.tv_clock, 55);
        PlayerActivityBinding.sViewsWithIds.put(R.id.tv_current_aspectRatio, 56);
        PlayerActivityBinding.sViewsWithIds.put(R.id.tv_durationTime, 57);
        PlayerActivityBinding.sViewsWithIds.put(R.id.tv_media_type, 58);
        PlayerActivityBinding.sViewsWithIds.put(R.id.tv_player_title, 59);
        PlayerActivityBinding.sViewsWithIds.put(R.id.tv_speed_title, 60);
        PlayerActivityBinding.sViewsWithIds.put(R.id.tv_subtitle_font_title, 61);
        PlayerActivityBinding.sViewsWithIds.put(R.id.tv_subtitles_title, 62);
        PlayerActivityBinding.sViewsWithIds.put(R.id.view_overlay, 63);
        PlayerActivityBinding.sViewsWithIds.put(R.id.view_overlay_bottom, 64);
        PlayerActivityBinding.sViewsWithIds.put(R.id.view_overlay_top, 65);
        PlayerActivityBinding.sViewsWithIds.put(R.id.viewsCenter, 66);
        PlayerActivityBinding.sViewsWithIds.put(R.id.viewsLeft, 67);
        // R.id.viewsRight takes slot 68, the highest one, which is why the array below has 69
        // entries.
        PlayerActivityBinding.sViewsWithIds.put(R.id.viewsRight, 68);
    }

    public PlayerActivityBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 69 is the highest slot plus one, so every mapped slot from 0 to 68 has a place in the
        // array.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 69, PlayerActivityBinding.sIncludes, PlayerActivityBinding.sViewsWithIds));
    }

    /**
     * Casts are unchecked, so a view in a slot that does not match the type the superclass
     * parameter expects throws ClassCastException during construction. A slot whose view is absent
     * yields null, and the three included bindings pass that null through instead of calling bind.
     */
    public PlayerActivityBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Arguments follow the superclass parameter order, not slot order. The first argument is
        // slot 67 as a PlayerView and the third is slot 68 as a BluePlayerView. Adding a view
        // therefore means editing the id map and placing the slot at the matching position in this
        // list.
        super(dataBindingComponent, view, 0,
                (PlayerView) objectArray[67],
                (PlayerView) objectArray[63],
                (BluePlayerView) objectArray[68],
                (LinearLayout) objectArray[15],
                (ImageView) objectArray[18],
                (ProgressBar) objectArray[17],
                (TextView) objectArray[16],
                (ImageView) objectArray[23],
                (LinearLayout) objectArray[2],
                (TextView) objectArray[11],
                (ConstraintLayout) objectArray[46],
                (ConstraintLayout) objectArray[30],
                (ConstraintLayout) objectArray[53],
                (ImageView) objectArray[41],
                (View) objectArray[14],
                (View) objectArray[66],
                (View) objectArray[62],
                (ImageView) objectArray[43],
                (View) objectArray[7],
                (FrameLayout) objectArray[3],
                (FrameLayout) objectArray[61],
                (FrameLayout) objectArray[8],
                (FrameLayout) objectArray[39],
                (Group) objectArray[54],
                (Group) objectArray[31],
                (ImageView) objectArray[47],
                (ImageView) objectArray[49],
                (ImageView) objectArray[56],
                (ImageView) objectArray[32],
                (ImageView) objectArray[50],
                objectArray[6] != null ? ControlBarBinding.bind((View) objectArray[6]) : null,
                objectArray[5] != null ? IncludedFooterBinding.bind((View) objectArray[5]) : null,
                objectArray[4] != null ? FooterBinding.bind((View) objectArray[4]) : null,
                (ConstraintLayout) objectArray[1],
                (ConstraintLayout) objectArray[0],
                (ImageView) objectArray[10],
                (ConstraintLayout) objectArray[9],
                (ProgressBar) objectArray[28],
                (EditText) objectArray[42],
                (RelativeLayout) objectArray[40],
                (AppCompatSeekBar) objectArray[59],
                (AppCompatSeekBar) objectArray[35],
                (TextView) objectArray[12],
                (TextView) objectArray[48],
                (TextView) objectArray[51],
                (TextView) objectArray[58],
                (TextView) objectArray[37],
                (TextView) objectArray[55],
                (TextView) objectArray[57],
                (TextView) objectArray[60],
                (TextView) objectArray[45],
                (TextView) objectArray[29],
                (TextView) objectArray[34],
                (TextView) objectArray[36],
                (TextView) objectArray[33],
                (TextView) objectArray[64],
                (TextView) objectArray[13],
                (TextView) objectArray[38],
                (TextView) objectArray[52],
                (View) objectArray[25],
                (View) objectArray[27],
                (VerticalGridView) objectArray[26],
                (VerticalGridView) objectArray[24],
                (VerticalGridView) objectArray[44],
                (VerticalGridView) objectArray[65],
                (LinearLayout) objectArray[19],
                (ImageView) objectArray[22],
                (ProgressBar) objectArray[21],
                (TextView) objectArray[20]);
        // linearContainer, frameContainer, mainLayout and rootLayout are superclass fields filled
        // from the argument list above, and their tags are cleared once mapping is done.
        linearContainer.setTag(null);
        frameContainer.setTag(null);
        mainLayout.setTag(null);
        rootLayout.setTag(null);

        // Links the root to this binding so that DataBindingUtil.getBinding on the root returns
        // it.
        setRootTag(view);
        // Sets the flag to 1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound per variable, so a pass only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with executeBindings and hasPendingBindings, which also synchronize
        // on this, so the three never see the flag half-updated.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Outside the lock; this only asks the base class to schedule a binding pass.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        // No observable fields are registered, so returning false means a field change never marks
        // anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        // Returns true for every id and keeps no value, so a caller setting any variable sees
        // success but nothing on screen changes.
        return true;
    }
}
