/*
 * Concrete ControlPanelBinding whose views are found by ID. The static table assigns each of
 * fifteen IDs a slot, and mapBindings collects the views into a 16-entry array with the
 * ConstraintLayout root in slot 0. The constructor then hands the views to ControlPanelBinding by
 * role. No variables are bound, so the rebind cycle only sets dirtyFlags to 1 in invalidateAll and
 * back to 0 in executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public class PanelBinding extends ControlPanelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots come in groups of frame, icon and label: right 1 to 3, left 4 to 6, center 7 to 9,
        // extra 10 to 12, bottom 13 to 15. The constructor must read the same numbers.
        viewsWithIds.put(R.id.panelFrameRight, 1);
        viewsWithIds.put(R.id.panelIconRight, 2);
        viewsWithIds.put(R.id.panelLabelThree, 3);
        viewsWithIds.put(R.id.panelFrameLeft, 4);
        viewsWithIds.put(R.id.panelIconLeft, 5);
        viewsWithIds.put(R.id.panelLabelOne, 6);
        viewsWithIds.put(R.id.panelFrameCenter, 7);
        viewsWithIds.put(R.id.panelIconCenter, 8);
        viewsWithIds.put(R.id.panelLabelTwo, 9);
        viewsWithIds.put(R.id.panelFrameExtra, 10);
        viewsWithIds.put(R.id.panelIconExtra, 11);
        viewsWithIds.put(R.id.panelLabelFive, 12);
        viewsWithIds.put(R.id.panelFrameBottom, 13);
        viewsWithIds.put(R.id.panelIconBottom, 14);
        viewsWithIds.put(R.id.panelLabelFour, 15);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public PanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 16 is one more than the highest slot (15), so every mapped view has a place in the
        // array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16,
                includes, viewsWithIds));
    }

    public PanelBinding(DataBindingComponent bindingComponent, View view,
                        Object[] bindings) {
        // Slots are reordered to match ControlPanelBinding's parameters. For example, slots 4 and
        // 5 (panelFrameLeft, panelIconLeft) go first as frameLeft and iconLeft, slot 1
        // (panelFrameRight) goes fifth as frameRight, and the labels come from slots 6, 9, 3, 15
        // and 12 as labelOne to labelFive.
        super(bindingComponent, view, 0, (android.widget.FrameLayout) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.FrameLayout) bindings[7],
                (android.widget.ImageView) bindings[8],
                (android.widget.FrameLayout) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.FrameLayout) bindings[13],
                (android.widget.ImageView) bindings[14],
                (android.widget.FrameLayout) bindings[10],
                (android.widget.ImageView) bindings[11],
                (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[12]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view; invalidateAll then schedules the first
        // executeBindings.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending; after construction the value is 1 until
            // executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
