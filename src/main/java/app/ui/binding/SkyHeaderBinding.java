/*
 * Concrete SimpleRowBinding for a header layout with a title and a divider and no bound variables.
 * The root is scanned into three slots, with slot 0 holding the container. The dirty flag only
 * records whether a rebind is pending between invalidateAll and executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public class SkyHeaderBinding extends SimpleRowBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    public SkyHeaderBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    public SkyHeaderBinding(DataBindingComponent component, View root, Object[] bindings) {
        // header_title is slot 1 and header_divider is slot 2, but the super constructor takes the
        // divider before the title, so the indices appear swapped here.
        super(component, root, 0, (ConstraintLayout)bindings[0], (View)bindings[2], (TextView)bindings[1]);
        container.setTag((Object)null);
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
        // Reports every variable id as accepted without storing it.
        return true;
    }

    static {
        sViewsWithIds.put(R.id.header_title, 1);
        sViewsWithIds.put(R.id.header_divider, 2);
    }
}
