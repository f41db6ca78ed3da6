/*
 * Concrete binding for a form layout with no bound variables. The view hierarchy is scanned once
 * into a seven-slot array, and the slots are cast and handed to EditFormBinding. The dirty flag
 * only records whether a rebind is pending. sViewsWithIds decides which view id lands in which
 * slot, and the second constructor's casts depend on that table.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FormBinding extends EditFormBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    public FormBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills slots 1 to 6 by view id through sViewsWithIds; slot 0 is not in that
        // table and is cast to the root ConstraintLayout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    public FormBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The order follows the super constructor, not the slots: root, form_text_one (5),
        // form_text_two (6), form_divider (1), form_input (4), form_title (2), form_input_layout
        // (3).
        super(component, root, 0, (ConstraintLayout)bindings[0], (TextView)bindings[5], (TextView)bindings[6], (View)bindings[1], (TextInputEditText)bindings[4], (TextView)bindings[2], (TextInputLayout)bindings[3]);
        // Clears the plain tag on the root layout; setRootTag then attaches this binding to root
        // so it can be looked up from the view.
        rootLayout.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables or expressions there is nothing to write to the views, so running
            // bindings only clears the flag.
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
        return true;
    }

    static {
        sViewsWithIds.put(R.id.form_divider, 1);
        sViewsWithIds.put(R.id.form_title, 2);
        sViewsWithIds.put(R.id.form_input_layout, 3);
        sViewsWithIds.put(R.id.form_input, 4);
        sViewsWithIds.put(R.id.form_text_one, 5);
        sViewsWithIds.put(R.id.form_text_two, 6);
    }
}
