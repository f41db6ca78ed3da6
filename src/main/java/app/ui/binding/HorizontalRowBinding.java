/*
 * Concrete LeanbackBrowseBinding for a layout whose root is a ConstraintLayout. The static table
 * gives each of thirteen view IDs a slot, mapBindings collects the views into a 14-entry array,
 * and the second constructor hands them to the parent. No variables are bound, so the rebind cycle
 * only moves dirtyFlags: invalidateAll sets it to 1 and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.example.purpleiptv.R;

public class HorizontalRowBinding extends LeanbackBrowseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is kept for the root, so the IDs take slots 1 to 13. Each slot must match the
        // index the constructor reads, or a view lands in the wrong parameter or fails its cast.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.browseImageOne, 1);
        viewsWithIds.put(R.id.browseView, 2);
        viewsWithIds.put(R.id.browseImageTwo, 3);
        viewsWithIds.put(R.id.browseContainer, 4);
        viewsWithIds.put(R.id.browseTextOne, 5);
        viewsWithIds.put(R.id.browseImageThree, 6);
        viewsWithIds.put(R.id.browseTextTwo, 7);
        viewsWithIds.put(R.id.browseTextThree, 8);
        viewsWithIds.put(R.id.browseTextFour, 9);
        viewsWithIds.put(R.id.browseGrid, 10);
        viewsWithIds.put(R.id.browseImageFour, 11);
        viewsWithIds.put(R.id.browseTextFive, 12);
        viewsWithIds.put(R.id.browseImageFive, 13);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 1; it is read and
     * written under this object's lock.
     */
    public long dirtyFlags = -1L;

    public HorizontalRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 14 is the array length, one more than the highest slot (13); includes is null because no
        // other layout is pulled in.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14,
                includes, viewsWithIds));
    }

    public HorizontalRowBinding(DataBindingComponent bindingComponent, View view,
                                Object[] bindings) {
        // The parent takes the views in slot order 1, 2, 13, 11, 12, 4, 10, 3, 6, 9, 8, 7, 5
        // rather than 1 to 13. A slot with no matching view stays null and passes through its cast
        // unchanged.
        super(bindingComponent, view, 0, (android.widget.ImageView) bindings[1],
                (android.view.View) bindings[2],
                (android.widget.ImageView) bindings[13],
                (android.widget.ImageView) bindings[11],
                (android.widget.TextView) bindings[12],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (HorizontalGridView) bindings[10], (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[6],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root. setRootTag then stores this binding
        // on the view, and invalidateAll marks it dirty so the first rebind is scheduled.
        this.rootLayout.setTag(null);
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
        // No view is updated, so a rebind only clears the pending state.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
