/*
 * Wires a 65-slot view array into the PlayerLayoutBinding fields for a player screen. The static
 * viewIndices table maps each view id to a slot. ViewDataBinding.mapBindings walks the root view
 * and fills the array, and the array constructor casts each slot to its field type and binds the
 * three included layouts. dirtyFlags is the only state: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero, each
 * under the same lock on this.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.example.purpleiptv.R;
import com.alletec.player.views.FocusableCardView;

public class PlayerBinding extends PlayerLayoutBinding {
    /**
     * Null means mapBindings gets no table of included layouts, so the include roots at slots 4 to
     * 6 come back as plain views and are wrapped in their bindings by the constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedViews = null;
    @Nullable
    public static final SparseIntArray viewIndices = new SparseIntArray();
    /**
     * Starts at -1, which is nonzero, so hasPendingBindings returns true even before the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    // Maps each view id to its index in the bindings array
    static {
        // Slots 0 to 3 have no id entry here; the constructor reads them as ConstraintLayout,
        // ConstraintLayout, FrameLayout and LinearLayout, in that order.
        viewIndices.put(R.id.includeFooter, 4);
        viewIndices.put(R.id.includeControlBar, 5);
        viewIndices.put(R.id.includePlayerControls, 6);
        viewIndices.put(R.id.guidelineFirst, 7);
        viewIndices.put(R.id.guidelineSecond, 8);
        viewIndices.put(R.id.focusableCard, 9);
        viewIndices.put(R.id.frameFirst, 10);
        viewIndices.put(R.id.textFirst, 11);
        viewIndices.put(R.id.textSecond, 12);
        viewIndices.put(R.id.viewFirst, 13);
        viewIndices.put(R.id.imageFirst, 14);
        viewIndices.put(R.id.gridFirst, 15);
        viewIndices.put(R.id.viewSecond, 16);
        viewIndices.put(R.id.gridSecond, 17);
        viewIndices.put(R.id.viewThird, 18);
        viewIndices.put(R.id.progressBar, 19);
        viewIndices.put(R.id.textThird, 20);
        viewIndices.put(R.id.constraintFirst, 21);
        viewIndices.put(R.id.groupFirst, 22);
        viewIndices.put(R.id.imageSecond, 23);
        viewIndices.put(R.id.textFourth, 24);
        viewIndices.put(R.id.textFifth, 25);
        viewIndices.put(R.id.seekBarFirst, 26);
        viewIndices.put(R.id.textSixth, 27);
        viewIndices.put(R.id.textSeventh, 28);
        viewIndices.put(R.id.textEighth, 29);
        viewIndices.put(R.id.constraintSecond, 30);
        viewIndices.put(R.id.linearCompat, 31);
        viewIndices.put(R.id.textNinth, 32);
        viewIndices.put(R.id.textTenth, 33);
        viewIndices.put(R.id.textEleventh, 34);
        viewIndices.put(R.id.viewFourth, 35);
        viewIndices.put(R.id.playerViewFirst, 36);
        viewIndices.put(R.id.frameSecond, 37);
        viewIndices.put(R.id.relativeLayout, 38);
        viewIndices.put(R.id.imageThird, 39);
        viewIndices.put(R.id.editText, 40);
        viewIndices.put(R.id.imageFourth, 41);
        viewIndices.put(R.id.gridThird, 42);
        viewIndices.put(R.id.textTwelfth, 43);
        viewIndices.put(R.id.constraintThird, 44);
        viewIndices.put(R.id.imageFifth, 45);
        viewIndices.put(R.id.textThirteenth, 46);
        viewIndices.put(R.id.imageSixth, 47);
        viewIndices.put(R.id.imageSeventh, 48);
        viewIndices.put(R.id.textFourteenth, 49);
        viewIndices.put(R.id.textFifteenth, 50);
        viewIndices.put(R.id.constraintFourth, 51);
        viewIndices.put(R.id.groupSecond, 52);
        viewIndices.put(R.id.textSixteenth, 53);
        viewIndices.put(R.id.imageEighth, 54);
        viewIndices.put(R.id.textSeventeenth, 55);
        viewIndices.put(R.id.textEighteenth, 56);
        viewIndices.put(R.id.seekBarSecond, 57);
        viewIndices.put(R.id.textNineteenth, 58);
        viewIndices.put(R.id.frameThird, 59);
        viewIndices.put(R.id.viewFifth, 60);
        viewIndices.put(R.id.playerViewSecond, 61);
        viewIndices.put(R.id.textTwentieth, 62);
        viewIndices.put(R.id.gridFourth, 63);
        // 64 is the highest slot, which is why mapBindings is asked for 65 entries; a new id needs
        // the next free slot and a larger count.
        viewIndices.put(R.id.bluePlayerView, 64);
    }

    public PlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 65, includedViews, viewIndices));
    }

    public PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects at that position, so a
        // view of another type in the layout throws ClassCastException here. For example,
        // seekBarSecond sits in slot 57 and is passed as an AppCompatSeekBar just before slot 26,
        // seekBarFirst. Slots 5, 6 and 4 become ControlBarBinding, PlayerControlsBinding2 and
        // FooterBinding through bind, or null when that include is absent.
        super(bindingComponent, root, 0, (PlayerView) bindings[36], (PlayerView) bindings[61], (BluePlayerView) bindings[64], (ImageView) bindings[14], (FocusableCardView) bindings[9], (LinearLayout) bindings[3], (ConstraintLayout) bindings[44], (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[51], (ImageView) bindings[39], (ConstraintLayout) bindings[30], (View) bindings[13], (View) bindings[35], (View) bindings[60],
                (ImageView) bindings[41], (FrameLayout) bindings[2], (FrameLayout) bindings[59], (FrameLayout) bindings[10], (FrameLayout) bindings[37], (Guideline) bindings[7], (Guideline) bindings[8], (Group) bindings[52], (Group) bindings[22], (ImageView) bindings[45], (ImageView) bindings[47], (ImageView) bindings[54], (ImageView) bindings[23], (ImageView) bindings[48],
                bindings[5] != null ? ControlBarBinding.bind((View) bindings[5]) : null, bindings[6] != null ? PlayerControlsBinding2.bind((View) bindings[6]) : null, bindings[4] != null ? FooterBinding.bind((View) bindings[4]) : null, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (LinearLayoutCompat) bindings[31], (ProgressBar) bindings[19], (EditText) bindings[40], (RelativeLayout) bindings[38], (AppCompatSeekBar) bindings[57], (AppCompatSeekBar) bindings[26], (TextView) bindings[11], (TextView) bindings[46],
                (TextView) bindings[49], (TextView) bindings[56], (TextView) bindings[28], (TextView) bindings[53], (TextView) bindings[55], (TextView) bindings[58], (TextView) bindings[33], (TextView) bindings[32], (TextView) bindings[43], (TextView) bindings[20], (TextView) bindings[34], (TextView) bindings[25], (TextView) bindings[27], (TextView) bindings[24], (TextView) bindings[62], (TextView) bindings[12], (TextView) bindings[29],
                (TextView) bindings[50], (View) bindings[16], (View) bindings[18], (VerticalGridView) bindings[17], (VerticalGridView) bindings[15], (VerticalGridView) bindings[42], (VerticalGridView) bindings[63]);
        // These four fields get a null tag after mapping. setRootTag then records this binding on
        // root, and invalidateAll queues the first pass.
        this.controlsLayout.setTag(null);
        this.frameTop.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated; clearing the flags is the whole pass, so hasPendingBindings
            // returns false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, but requestRebind is called after releasing it, so
            // scheduling never runs while this is held.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever marks this binding dirty.
        return false;
    }
}
