/*
 * Binds the player controls layout through the data binding runtime and keeps one included control
 * panel binding in step with it. The static tables tell mapBindings which views to collect into a
 * 52-slot array, and the constructor hands those slots to the base class as typed views.
 * dirtyFlags starts nonzero and records what needs rebinding: bit 1 for a panel change and 2 for a
 * full invalidation. Invalidation, pending checks, bind passes and lifecycle owner changes are
 * each forwarded to controlPanel, so the outer layout and the panel rebind together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ExoPlayerControlsBinding extends AbstractExoPlayerControlsBinding {

    /**
     * Both tables are filled once in the static block and afterwards only read by mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // data
    public long dirtyFlags = -1L;

    static {
        // The size 52 matches the slot count given to mapBindings. The one entry says the view in
        // slot 1 holds a single include, include_controller_player_button_exo, whose binding is
        // stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        sIncludes.setIncludes(1, 
            new String[]{"include_controller_player_button_exo"},
            new int[]{4},
            new int[]{com.example.purpleiptv.R.layout.include_controller_player_button_exo});

        // Maps each view ID to the slot its view goes into. Slots 0, 1, 2 and 4 have no ID entry
        // and are filled by the runtime in other ways.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.purpleiptv.R.id.E5, 3);
        sViewsWithIds.put(com.example.purpleiptv.R.id.V2, 5);
        sViewsWithIds.put(com.example.purpleiptv.R.id.b3, 6);
        sViewsWithIds.put(com.example.purpleiptv.R.id.S1, 7);
        sViewsWithIds.put(com.example.purpleiptv.R.id.x, 8);
        sViewsWithIds.put(com.example.purpleiptv.R.id.A, 9);
        sViewsWithIds.put(com.example.purpleiptv.R.id.z, 10);
        sViewsWithIds.put(com.example.purpleiptv.R.id.y, 11);
        sViewsWithIds.put(com.example.purpleiptv.R.id.Zg, 12);
        sViewsWithIds.put(com.example.purpleiptv.R.id.ch, 13);
        sViewsWithIds.put(com.example.purpleiptv.R.id.bh, 14);
        sViewsWithIds.put(com.example.purpleiptv.R.id.ah, 15);
        sViewsWithIds.put(com.example.purpleiptv.R.id.fe, 16);
        sViewsWithIds.put(com.example.purpleiptv.R.id.B1, 17);
        sViewsWithIds.put(com.example.purpleiptv.R.id.I3, 18);
        sViewsWithIds.put(com.example.purpleiptv.R.id.Af, 19);
        sViewsWithIds.put(com.example.purpleiptv.R.id.A6, 20);
        sViewsWithIds.put(com.example.purpleiptv.R.id.dd, 21);
        sViewsWithIds.put(com.example.purpleiptv.R.id.cd, 22);
        sViewsWithIds.put(com.example.purpleiptv.R.id.bd, 23);
        sViewsWithIds.put(com.example.purpleiptv.R.id.ad, 24);
        sViewsWithIds.put(com.example.purpleiptv.R.id.r9, 25);
        sViewsWithIds.put(com.example.purpleiptv.R.id.o9, 26);
        sViewsWithIds.put(com.example.purpleiptv.R.id.Kb, 27);
        sViewsWithIds.put(com.example.purpleiptv.R.id.n9, 28);
        sViewsWithIds.put(com.example.purpleiptv.R.id.C1, 29);
        sViewsWithIds.put(com.example.purpleiptv.R.id.z0, 30);
        sViewsWithIds.put(com.example.purpleiptv.R.id.q0, 31);
        sViewsWithIds.put(com.example.purpleiptv.R.id.V, 32);
        sViewsWithIds.put(com.example.purpleiptv.R.id.J7, 33);
        sViewsWithIds.put(com.example.purpleiptv.R.id.td, 34);
        sViewsWithIds.put(com.example.purpleiptv.R.id.X4, 35);
        sViewsWithIds.put(com.example.purpleiptv.R.id.tb, 36);
        sViewsWithIds.put(com.example.purpleiptv.R.id.P9, 37);
        sViewsWithIds.put(com.example.purpleiptv.R.id.n1, 38);
        sViewsWithIds.put(com.example.purpleiptv.R.id.ue, 39);
        sViewsWithIds.put(com.example.purpleiptv.R.id.Dd, 40);
        sViewsWithIds.put(com.example.purpleiptv.R.id.mc, 41);
        sViewsWithIds.put(com.example.purpleiptv.R.id.nc, 42);
        sViewsWithIds.put(com.example.purpleiptv.R.id.Xf, 43);
        sViewsWithIds.put(com.example.purpleiptv.R.id.Sf, 44);
        sViewsWithIds.put(com.example.purpleiptv.R.id.y7, 45);
        sViewsWithIds.put(com.example.purpleiptv.R.id.b, 46);
        sViewsWithIds.put(com.example.purpleiptv.R.id.c, 47);
        sViewsWithIds.put(com.example.purpleiptv.R.id.s8, 48);
        sViewsWithIds.put(com.example.purpleiptv.R.id.U1, 49);
        sViewsWithIds.put(com.example.purpleiptv.R.id.d, 50);
        sViewsWithIds.put(com.example.purpleiptv.R.id.w, 51);
    }

    public ExoPlayerControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills the 52 slots from the two
        // static tables. That array then feeds the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    public ExoPlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to track one observed field, which onFieldChange treats as
        // the included ControlPanelBinding. Slot 3 is wrapped by ControlBarBinding.bind only when
        // that view exists, otherwise null is passed. Slot 4 already holds the included binding
        // made by mapBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ProgressBar) bindings[47]
            , (androidx.media3.ui.PlayerView) bindings[50]
            , (androidx.media3.ui.BluePlayerView) bindings[51]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[35]
            , (bindings[3] != null) ? ControlBarBinding.bind((android.view.View) bindings[3]) : null
            , (ControlPanelBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ProgressBar) bindings[48]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[25]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[39]
            , (androidx.leanback.widget.VerticalGridView) bindings[44]
            , (androidx.leanback.widget.VerticalGridView) bindings[43]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[13]);
        // Clears the tags on views the runtime read while mapping. setRootTag then stores this
        // binding on root so the runtime can find it from the view. invalidateAll runs last and
        // schedules the first bind pass.
        this.playerFrame.setTag(null);
        // Links controlPanel to this binding so it is treated as part of this layout.
        setContainedBinding(this.controlPanel);
        this.controlsLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the full-invalidation bit 2 and drops bit 1, under this object's lock like every
        // other dirtyFlags write. The panel is invalidated too, and requestRebind schedules
        // executeBindings.
        synchronized(this) {
                dirtyFlags = 2;
        }
        controlPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first. The panel's pending state also counts, so a
        // panel change makes this return true even when dirtyFlags is 0.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (controlPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable ID and value without storing or using them.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the panel registered through the 1 passed to the base constructor. Any
        // other ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ControlPanelBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(ControlPanelBinding ViewModel, int fieldId) {
        // Only field ID 0 sets bit 1 and returns true, which lets the runtime request a rebind.
        // Other field IDs leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the work, so a change arriving during the pass sets them again
        // and triggers another pass. The only work done is running the panel's pending bindings.
        synchronized(this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(controlPanel);
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The panel gets the same owner, so both bindings observe data against one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        controlPanel.setLifecycleOwner(lifecycleOwner);
    }

}
