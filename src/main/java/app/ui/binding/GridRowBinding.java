/*
 * Binds the grid row layout. One mapBindings pass fills ten slots, nine views go to
 * ChannelListBinding, and the root ConstraintLayout is kept here as rowLayout. mDirtyFlags tracks
 * pending work: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings only clears it.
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
import androidx.leanback.widget.HorizontalGridView;

import com.example.purpleiptv.R;

public class GridRowBinding extends ChannelListBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	@NonNull
	public final ConstraintLayout rowLayout;

    static {
        // There are no include entries, so mapBindings creates no nested bindings.
        sIncludes = null;

        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so ids take slots 1 to 9 and the array needs 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_icon, 1);
        sViewsWithIds.put(R.id.row_divider, 2);
        sViewsWithIds.put(R.id.row_layout, 3);
        sViewsWithIds.put(R.id.row_content, 4);
        sViewsWithIds.put(R.id.row_title, 5);
        sViewsWithIds.put(R.id.lb_list, 6);
        sViewsWithIds.put(R.id.row_subtitle, 7);
        sViewsWithIds.put(R.id.row_grid, 8);
        sViewsWithIds.put(R.id.row_grid_secondary, 9);
    }

    public GridRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    public GridRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, not in slot order. For example,
        // row_icon from slot 1 comes first and row_grid_secondary from slot 9 comes fourth.
        super(bindingComponent, root,  0, (ImageView) bindings[1], (View) bindings[2], (ConstraintLayout) bindings[4], (HorizontalGridView) bindings[9], (HorizontalGridView) bindings[8], (ImageView) bindings[3], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[5]);
        this.rowLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read, and setRootTag then records this binding on the
        // root view.
        this.rowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
