/*
 * Concrete binding for the form layout. It maps the root and eight tagged views into a nine-slot
 * array and hands them to FormBinding3's fields. A single long flag records whether a rebind is
 * pending. No variable is stored and no field change is acted on, so executeBindings only clears
 * that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public class ContentFormBinding extends FormBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is left for the
     * root, which is why the array has nine slots for eight IDs.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.form_divider, 1);
        sViewsWithIds.put(R.id.form_error_text, 2);
        sViewsWithIds.put(R.id.form_password_layout, 3);
        sViewsWithIds.put(R.id.form_password_input, 4);
        sViewsWithIds.put(R.id.form_username_layout, 5);
        sViewsWithIds.put(R.id.form_username_input, 6);
        sViewsWithIds.put(R.id.form_title_text, 7);
        sViewsWithIds.put(R.id.form_subtitle_text, 8);
    }

    public ContentFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ContentFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by the numbers put into sViewsWithIds, not in argument order. For
        // example, form_username_input was put at 6, so bindings[6] becomes usernameInput.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // Clears the tag that mapBindings read on the root layout. setRootTag then records this
        // binding on the root so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 only, replacing the initial all-ones value; requestRebind then
                // schedules executeBindings.
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit under the same lock used by invalidateAll and hasPendingBindings,
            // so a concurrent check sees either pending or done.
            pendingFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long pendingFlags = -1L;
}
