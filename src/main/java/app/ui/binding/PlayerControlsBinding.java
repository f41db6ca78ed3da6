/*
 * Concrete binding for a controls layout with two icons, two rows, a vertical grid and an included
 * footer, and no bound variables. The constructor scans the root into seven slots and wraps the
 * footer slot through $closeBinding. It passes the rest to GridBinding and keeps the root
 * ConstraintLayout in its own field. The dirty flag starts at -1 and is set to 1 by invalidateAll.
 * It only tells hasPendingBindings whether executeBindings has run since the last invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.example.purpleiptv.R;

public class PlayerControlsBinding extends GridBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1;

    public PlayerControlsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    public PlayerControlsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Argument order follows the super constructor, not the slot numbers: slot 5
        // (controls_icon_one) comes first, then slot 3 (controls_icon_two), slot 1 (the footer),
        // slots 4 and 2 (the rows) and slot 6 (the grid).
        super(component, root, 0, (AppCompatImageView)bindings[5], (AppCompatImageView)bindings[3], $closeBinding(bindings[1]), (LinearLayout)bindings[4], (LinearLayout)bindings[2], (VerticalGridView)bindings[6]);
        // Slot 0 is not in sViewsWithIds; it holds the root and is kept here rather than passed to
        // the super constructor.
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L)
                return false;
        }
        return true;
    }

    // Binds the included footer only when its view was found.
    @Nullable
    private static FooterBinding $closeBinding(Object binding) {
        // mapBindings leaves a slot null when the layout has no view with that id, and the
        // included binding is then null as well.
        if (binding != null) {
            return FooterBinding.bind((View)binding);
        }
        return null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.controls_footer, 1);
        sViewsWithIds.put(R.id.controls_row_two, 2);
        sViewsWithIds.put(R.id.controls_icon_two, 3);
        sViewsWithIds.put(R.id.controls_row_one, 4);
        sViewsWithIds.put(R.id.controls_icon_one, 5);
        sViewsWithIds.put(R.id.controls_grid, 6);
    }
}
