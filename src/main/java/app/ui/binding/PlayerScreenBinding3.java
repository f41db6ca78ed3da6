/*
 * Binds a player screen layout to the fields declared by PlayerScreenBinding2. The views include a
 * media3 PlayerView, several GlowView and SkyRoundCornerLayout containers, text views and image
 * views. mapBindings fills a 55-slot array using sViewsWithIds, and the three-argument constructor
 * casts every slot to the type at its position in the superclass constructor. Slot 1, when
 * present, is wrapped by DetailBinding3.bind instead of being cast. With no variables or observed
 * fields, the remaining methods only manage a single pending-rebind flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public class PlayerScreenBinding3 extends PlayerScreenBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 54 in the order listed. Slot 0 is not listed and is cast to
        // the ConstraintLayout whose tag is cleared below as rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.controlerSetting, 1);
        sViewsWithIds.put(R.id.epgItems, 2);
        sViewsWithIds.put(R.id.exoplayer, 3);
        sViewsWithIds.put(R.id.makehomLayout, 4);
        sViewsWithIds.put(R.id.nextEpg, 5);
        sViewsWithIds.put(R.id.nextEpgLayout, 6);
        sViewsWithIds.put(R.id.nextProgramme, 7);
        sViewsWithIds.put(R.id.nextProgrammeLayout, 8);
        sViewsWithIds.put(R.id.nextSub, 9);
        sViewsWithIds.put(R.id.nextSubLayout, 10);
        sViewsWithIds.put(R.id.nextTv, 11);
        sViewsWithIds.put(R.id.pr, 12);
        sViewsWithIds.put(R.id.pr1, 13);
        sViewsWithIds.put(R.id.pr2, 14);
        sViewsWithIds.put(R.id.nextEpgFirst, 15);
        sViewsWithIds.put(R.id.player, 16);
        sViewsWithIds.put(R.id.previousEpg, 17);
        sViewsWithIds.put(R.id.previousEpgLayout, 18);
        sViewsWithIds.put(R.id.currentProgramme, 19);
        sViewsWithIds.put(R.id.currentProgrammeLayout, 20);
        sViewsWithIds.put(R.id.previousSub, 21);
        sViewsWithIds.put(R.id.previousSubLayout, 22);
        sViewsWithIds.put(R.id.labelCurrent, 23);
        sViewsWithIds.put(R.id.jumpNumber, 24);
        sViewsWithIds.put(R.id.infoItems, 25);
        sViewsWithIds.put(R.id.t1, 26);
        sViewsWithIds.put(R.id.translatelate, 27);
        sViewsWithIds.put(R.id.currentTv, 28);
        sViewsWithIds.put(R.id.selectLang, 29);
        sViewsWithIds.put(R.id.selectsubtitleLay, 30);
        sViewsWithIds.put(R.id.screenSelectedType, 31);
        sViewsWithIds.put(R.id.controllayout, 32);
        sViewsWithIds.put(R.id.contentTv, 33);
        sViewsWithIds.put(R.id.tv1, 34);
        sViewsWithIds.put(R.id.tv2, 35);
        sViewsWithIds.put(R.id.tv12, 36);
        sViewsWithIds.put(R.id.exo_play_list, 37);
        sViewsWithIds.put(R.id.iconFrame, 38);
        sViewsWithIds.put(R.id.icon, 39);
        sViewsWithIds.put(R.id.playerLayout, 40);
        sViewsWithIds.put(R.id.playerLayout1, 41);
        sViewsWithIds.put(R.id.playerLayout2, 42);
        sViewsWithIds.put(R.id.bufferProgressbar, 43);
        sViewsWithIds.put(R.id.bufferContainer, 44);
        sViewsWithIds.put(R.id.kKeyInput, 45);
        sViewsWithIds.put(R.id.playListRV, 46);
        sViewsWithIds.put(R.id.exo_voice_search, 47);
        sViewsWithIds.put(R.id.PrevPlayer, 48);
        sViewsWithIds.put(R.id.puasebu, 49);
        sViewsWithIds.put(R.id.rewindbtn, 50);
        sViewsWithIds.put(R.id.label_timer, 51);
        sViewsWithIds.put(R.id.textPlayFor, 52);
        sViewsWithIds.put(R.id.epgIconContainer, 53);
        sViewsWithIds.put(R.id.vwSpacer, 54);
    }

    public PlayerScreenBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs the highest listed slot plus one entry, here 54 + 1 = 55; a larger slot
        // added to sViewsWithIds must raise this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    public PlayerScreenBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow PlayerScreenBinding2's parameter order, so slot numbers jump around
        // (54, 52, 50, 39, 0, ...). Changing a cast or the order without matching the superclass
        // throws ClassCastException or hands a view to a different parameter. The 0 is the number
        // of observed local fields, consistent with onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (androidx.media3.ui.BluePlayerView) bindings[54]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[50]
            , (com.alletec.player.custom.GlowView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.media3.ui.PlayerView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[51]
            , bindings[1] != null ? DetailBinding3.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.alletec.player.custom.GlowView) bindings[6]
            , (com.alletec.player.custom.GlowView) bindings[17]
            , (com.alletec.player.custom.GlowView) bindings[28]
            , (com.alletec.player.customviews.SkyRoundCornerLayout) bindings[41]
            , (com.alletec.player.customviews.SkyRoundCornerLayout) bindings[8]
            , (com.alletec.player.customviews.SkyRoundCornerLayout) bindings[19]
            , (com.alletec.player.customviews.SkyRoundCornerLayout) bindings[30]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.view.View) bindings[4]
        );
        // rootLayout is a superclass field filled by the call above; its tag is cleared once it
        // has been mapped.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Sets the pending flag and schedules a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses; any non-zero value reads as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Synchronized like the writers, so the flag is read consistently across threads.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the pending flag, because there are no bound expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
