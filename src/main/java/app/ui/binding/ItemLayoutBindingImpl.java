/*
 * Concrete binding for the item_layout layout. It collects the root and 11 child views into a
 * 12-slot array, passes them to ItemLayoutBinding2's constructor and keeps a single dirty flag.
 * mapBindings places the root ConstraintLayout in slot 0 and uses sViewsWithIds for slots 1 to 11.
 * After construction, the root's tag is cleared, the binding is attached to root and invalidateAll
 * marks it pending. executeBindings only resets the flag, so views are never written from here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public class ItemLayoutBindingImpl extends ItemLayoutBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are described, so every child is found through the id map below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each child view id maps to its slot in the bindings array; slot 0 is reserved for the
        // root.
        sViewsWithIds.put(R.id.item_layout_divider_start, 1);
        sViewsWithIds.put(R.id.item_layout_divider_end, 2);
        sViewsWithIds.put(R.id.item_layout_title, 3);
        sViewsWithIds.put(R.id.item_layout_second_row, 4);
        sViewsWithIds.put(R.id.item_layout_second_icon, 5);
        sViewsWithIds.put(R.id.item_layout_second_label, 6);
        sViewsWithIds.put(R.id.item_layout_first_row, 7);
        sViewsWithIds.put(R.id.item_layout_first_icon, 8);
        sViewsWithIds.put(R.id.item_layout_first_label, 9);
        sViewsWithIds.put(R.id.item_layout_first_value, 10);
        sViewsWithIds.put(R.id.item_layout_second_value, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 = one root slot plus the 11 ids mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, not slot order. For example,
        // item_layout_first_value is slot 10, so bindings[10] is cast to TextView and passed
        // ninth. The title in slot 3 is passed last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping; setRootTag then records this binding on root so
        // the view leads back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field's initial all-ones value already counts as pending; this reduces it to
                // one bit, since no variable or field is tracked.
                mDirtyFlags = 0x1l;
        }
        // Asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind has been requested but executeBindings has not run since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and value without keeping them.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
