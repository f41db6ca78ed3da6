/*
 * Binds the player screen layout. One mapBindings pass locates 55 views, the view at slot 1 is
 * wrapped in its own DetailBinding3, and the views are handed to PlayerScreenBinding4's
 * constructor. mDirtyFlags tracks pending work: the constructor's invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports whether it is still nonzero, and executeBindings
 * only clears it. onFieldChange returns false for every field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.example.purpleiptv.R;
import com.alletec.player.custom.GlowView;
import com.alletec.player.customviews.SkyRoundCornerLayout;

public class PlayerLayoutBinding3 extends PlayerScreenBinding4 {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

    static {
        // There are no include entries, so mapBindings stores the aa_view view as a plain View,
        // and the constructor then wraps it with DetailBinding3.bind.
        sIncludes = null;

        // Each id gets a fixed slot from 1 to 54 in the array that mapBindings fills. Slot 0 is
        // the root, which gives the 55 entries requested below. Changing an id's slot here means
        // changing the matching index in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aa_view, 1);
        sViewsWithIds.put(R.id.back_icon, 2);
        sViewsWithIds.put(R.id.channel_number, 3);
        sViewsWithIds.put(R.id.epg_clock_icon, 4);
        sViewsWithIds.put(R.id.liveText, 5);
        sViewsWithIds.put(R.id.current_text, 6);
        sViewsWithIds.put(R.id.current_progress, 7);
        sViewsWithIds.put(R.id.info_button, 8);
        sViewsWithIds.put(R.id.info_icon, 9);
        sViewsWithIds.put(R.id.last_button, 10);
        sViewsWithIds.put(R.id.channel_logo, 11);
        sViewsWithIds.put(R.id.channel_name, 12);
        sViewsWithIds.put(R.id.player_view, 13);
        sViewsWithIds.put(R.id.screen_background, 14);
        sViewsWithIds.put(R.id.player_subtitle, 15);
        sViewsWithIds.put(R.id.prev_button, 16);
        sViewsWithIds.put(R.id.video_title, 17);
        sViewsWithIds.put(R.id.next_button, 18);
        sViewsWithIds.put(R.id.next_text, 19);
        sViewsWithIds.put(R.id.audio_button, 20);
        sViewsWithIds.put(R.id.subtitle_button, 21);
        sViewsWithIds.put(R.id.cast_button, 22);
        sViewsWithIds.put(R.id.fr_button, 23);
        sViewsWithIds.put(R.id.ff_button, 24);
        sViewsWithIds.put(R.id.rw_button, 25);
        sViewsWithIds.put(R.id.ff_text, 26);
        sViewsWithIds.put(R.id.au_button, 27);
        sViewsWithIds.put(R.id.speed_text, 28);
        sViewsWithIds.put(R.id.pic_button, 29);
        sViewsWithIds.put(R.id.speed_button, 30);
        sViewsWithIds.put(R.id.screen_button, 31);
        sViewsWithIds.put(R.id.zoom_mode, 32);
        sViewsWithIds.put(R.id.aa_button, 33);
        sViewsWithIds.put(R.id.aa_mode, 34);
        sViewsWithIds.put(R.id.d_speed, 35);
        sViewsWithIds.put(R.id.c_speed, 36);
        sViewsWithIds.put(R.id.loop_button, 37);
        sViewsWithIds.put(R.id.loop_text, 38);
        sViewsWithIds.put(R.id.bandwidth_button, 39);
        sViewsWithIds.put(R.id.bandwidth_text, 40);
        sViewsWithIds.put(R.id.avdelay_button, 41);
        sViewsWithIds.put(R.id.vlcsett_button, 42);
        sViewsWithIds.put(R.id.output_button, 43);
        sViewsWithIds.put(R.id.vid_button, 44);
        sViewsWithIds.put(R.id.mirr_button, 45);
        sViewsWithIds.put(R.id.mirr_text, 46);
        sViewsWithIds.put(R.id.skip_button, 47);
        sViewsWithIds.put(R.id.skip_text, 48);
        sViewsWithIds.put(R.id.user_button, 49);
        sViewsWithIds.put(R.id.aspect_ratio_text, 50);
        sViewsWithIds.put(R.id.decode_info, 51);
        sViewsWithIds.put(R.id.play_pause_button, 52);
        sViewsWithIds.put(R.id.screen_mode_button, 53);
        sViewsWithIds.put(R.id.player_controls, 54);
    }

    public PlayerLayoutBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // mapBindings walks the view tree from root once and puts each view whose id appears in
        // sViewsWithIds into its slot. A view absent from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55,
                sIncludes, sViewsWithIds));
    }

    public PlayerLayoutBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the superclass expects, in the superclass's parameter order.
        // For example, slot 54 (player_controls) is passed first and slot 0 (the root) fourth.
        // Slot 1 goes through DetailBinding3.bind only when it was found; otherwise null is passed
        // in its place.
        super(bindingComponent, root,  0, (BluePlayerView) bindings[54], (ImageView) bindings[52], (ImageView) bindings[50], (ConstraintLayout) bindings[0], (PlayerView) bindings[13], (ImageView) bindings[2], (ImageView) bindings[49], (ImageView) bindings[11], (ImageView) bindings[22], (ImageView) bindings[33], (ImageView) bindings[44], (ImageView) bindings[51], bindings[1] != null ? DetailBinding3.bind((View) bindings[1]) : null, (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[27], (ConstraintLayout) bindings[38], (GlowView) bindings[6], (GlowView) bindings[17], (GlowView) bindings[28], (GlowView) bindings[39], (SkyRoundCornerLayout) bindings[8], (SkyRoundCornerLayout) bindings[19], (SkyRoundCornerLayout) bindings[30], (SkyRoundCornerLayout) bindings[41], (TextView) bindings[53], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[23], (TextView) bindings[25], (TextView) bindings[24], (TextView) bindings[34], (TextView) bindings[36], (TextView) bindings[35], (TextView) bindings[45], (TextView) bindings[47], (TextView) bindings[46], (ImageView) bindings[15], (ImageView) bindings[26], (ImageView) bindings[37], (ImageView) bindings[48], (ImageView) bindings[9], (ImageView) bindings[7], (ImageView) bindings[10], (ImageView) bindings[20], (ImageView) bindings[18], (ImageView) bindings[21], (ImageView) bindings[31], (ImageView) bindings[29], (ImageView) bindings[32], (ImageView) bindings[42], (ImageView) bindings[40], (ImageView) bindings[43], (View) bindings[4]);
        // mboundView0, inherited from the superclass, is the root. Clearing its tag removes the
        // marker that mapBindings read, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single pending bit, and
                // requestRebind schedules the pending bindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view property is written here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field change triggers a rebind.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
