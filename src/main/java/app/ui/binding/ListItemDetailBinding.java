/*
 * Binds the detail row layout by having mapBindings collect seven views into an array, then
 * passing six of them to FormBinding2 and keeping slot 0 as rootLayout. It has no variables or
 * observed fields, so each rebind only clears the dirty flags.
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

import com.example.purpleiptv.R;

public class ListItemDetailBinding extends FormBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Maps each view id to its slot in the array from mapBindings. Slot 0 is taken by the
        // root, so the six ids fill slots 1 to 6 and the count passed below is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_container, 1);
        sViewsWithIds.put(R.id.detail_image, 2);
        sViewsWithIds.put(R.id.detail_title, 3);
        sViewsWithIds.put(R.id.detail_subtitle, 4);
        sViewsWithIds.put(R.id.detail_label, 5);
        sViewsWithIds.put(R.id.detail_value, 6);
    }

    public ListItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    public ListItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out of order to match the superclass parameters: value 6, label 5, container 1,
        // image 2, subtitle 4, title 3. A view of another type in the layout fails these casts.
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[5], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read on the root. setRootTag then records this binding on the
        // view, so later lookups of that view return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
