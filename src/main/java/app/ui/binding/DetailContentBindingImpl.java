/*
 * Data-binding implementation for the detail_content layout. mapBindings resolves the root and
 * eight tagged views into an array, and the constructor hands those views to
 * DetailContentBinding's constructor. The layout declares no variables or expressions, so binding
 * work reduces to tracking a dirty flag: the constructor calls invalidateAll, which sets the flag
 * and requests a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.view.View;

public class DetailContentBindingImpl extends DetailContentBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts for mapBindings to resolve.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the eight
        // ids fill slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.purpleiptv.R.id.detail_scroll, 1);
        sViewsWithIds.put(com.example.purpleiptv.R.id.detail_background, 2);
        sViewsWithIds.put(com.example.purpleiptv.R.id.detail_poster, 3);
        sViewsWithIds.put(com.example.purpleiptv.R.id.detail_info_layout, 4);
        sViewsWithIds.put(com.example.purpleiptv.R.id.detail_title_text, 5);
        sViewsWithIds.put(com.example.purpleiptv.R.id.detail_genre_text, 6);
        sViewsWithIds.put(com.example.purpleiptv.R.id.detail_description_text, 7);
        sViewsWithIds.put(com.example.purpleiptv.R.id.detail_rating_text, 8);
    }
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DetailContentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 9 is the array size: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DetailContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Elements are passed by slot, not in table order; for example, slot 3 (detail_poster) is
        // passed first and slot 1 (detail_scroll) fourth. The 0 is the count of observed local
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After this call mDirtyFlags is 0x1. That replaces the all-ones value the field
        // initializer set after the super constructor returned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the instance lock, like the reads in hasPendingBindings and the
                // clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Right after construction the value is 1, so this
            // returns true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variable is stored, and every id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step; there are no expressions to evaluate and
            // no views to update.
            mDirtyFlags = 0;
        }
    }
    // all bits set: everything is dirty until the first bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
