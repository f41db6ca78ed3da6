/*
 * Concrete binding for the search layout. It gathers the root and 13 child views into a 14-slot
 * array and passes them to SearchBinding's constructor. It also tracks one dirty flag. The root
 * occupies slot 0 and becomes rootLayout, so the tag is cleared through that field rather than
 * through a separate root field. invalidateAll marks the binding pending, and executeBindings only
 * resets the flag, so nothing is written to the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public class SearchBindingImpl extends SearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, every child, including the result grid, is found by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Thirteen ids fill slots 1 to 13; slot 0 holds the root, hence the 14 in the constructor
        // below.
        sViewsWithIds.put(R.id.search_back, 1);
        sViewsWithIds.put(R.id.search_box, 2);
        sViewsWithIds.put(R.id.search_query, 3);
        sViewsWithIds.put(R.id.search_icon, 4);
        sViewsWithIds.put(R.id.search_clear, 5);
        sViewsWithIds.put(R.id.search_filter, 6);
        sViewsWithIds.put(R.id.search_title, 7);
        sViewsWithIds.put(R.id.search_view, 8);
        sViewsWithIds.put(R.id.search_subtitle, 9);
        sViewsWithIds.put(R.id.search_sort, 10);
        sViewsWithIds.put(R.id.search_empty, 11);
        sViewsWithIds.put(R.id.search_results, 12);
        sViewsWithIds.put(R.id.search_hint, 13);
    }

    public SearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 = one root slot plus the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: search_results maps to slot 12, so bindings[12] is cast to VerticalGridView and
        // passed last as resultsGrid. bindings[0], the root, is passed fifth as rootLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.leanback.widget.VerticalGridView) bindings[12]
            );
        // rootLayout is the root view, so this clears the tag that mapping read. setRootTag then
        // stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial all-ones value already reads as pending; this narrows it to one bit,
                // because no variable or field is tracked.
                mDirtyFlags = 0x1l;
        }
        // The base class schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind was requested and executeBindings has not yet cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as accepted while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
