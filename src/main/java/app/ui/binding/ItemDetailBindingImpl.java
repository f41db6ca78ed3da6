/*
 * Concrete binding for item_detail. It maps the inflated view tree into a slot array and hands
 * each slot to the parent constructor. It also tracks one dirty flag. mapBindings puts the root
 * ConstraintLayout in slot 0 and fills slots 1 to 11 from sViewsWithIds. The constructor then
 * clears the root's tag, registers this binding on the root and marks it dirty. executeBindings
 * only clears the flag, so a rebind writes nothing to the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public class ItemDetailBindingImpl extends ItemDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts described, the header slot is located by id like every other
        // child.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a child view id to its slot in the bindings array. Slot 0 is kept for
        // the root, so numbering starts at 1.
        sViewsWithIds.put(R.id.item_detail_header, 1);
        sViewsWithIds.put(R.id.item_detail_divider, 2);
        sViewsWithIds.put(R.id.item_detail_status, 3);
        sViewsWithIds.put(R.id.item_detail_subtitle, 4);
        sViewsWithIds.put(R.id.item_detail_thumb, 5);
        sViewsWithIds.put(R.id.item_detail_icon, 6);
        sViewsWithIds.put(R.id.item_detail_rating, 7);
        sViewsWithIds.put(R.id.item_detail_title, 8);
        sViewsWithIds.put(R.id.item_detail_date, 9);
        sViewsWithIds.put(R.id.item_detail_count, 10);
        sViewsWithIds.put(R.id.item_detail_duration, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover the root plus the 11 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: item_detail_count maps to slot 10, so bindings[10] is cast to TextView and
        // arrives as countText. Slot 1 is wrapped by FooterBinding.bind only when it was found;
        // otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , bindings[1] != null ? FooterBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping, the root's tag is cleared. setRootTag then stores this binding on root so
        // it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, so the binding already reads as pending.
                // This narrows it to a single bit, because no variable or field is tracked. The
                // lock keeps it consistent with executeBindings.
                mDirtyFlags = 0x1l;
        }
        // The base class schedules the rebind; the work itself happens in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial value, means a rebind is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind, because there are no binding expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
