/*
 * Binds a layout's six child views through a static table that maps each view id to a slot in the
 * bindings array, then passes them in a fixed order to the CountdownDialogBinding base
 * constructor. The class declares no variables and no observable fields, so its binding cycle only
 * tracks a dirty flag: invalidateAll sets it and requests a rebind, and executeBindings clears it.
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

public class DetailRowBinding extends CountdownDialogBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIndexMap;
    public long pendingFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    public DetailRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 7 slots. Index 0 is read as the root layout, and indices 1 to 6
        // come from viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexMap));
    }

    public DetailRowBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the slot numbers, not the order of the table. For example, detail_value
        // (slot 5) is the first TextView the base receives, and detail_title (slot 3) is the last.
        // A fieldCount of 0 matches onFieldChange never handling a field.
        super(component, root, 0, (ConstraintLayout) bindings[1], (View) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        this.pendingFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // After mapping, the root layout's tag is cleared, and setRootTag then records this
        // binding against the view passed in.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Maps each view id to its index in the bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.detail_panel, 1);
        viewIndexMap.put(R.id.detail_divider, 2);
        viewIndexMap.put(R.id.detail_title, 3);
        viewIndexMap.put(R.id.detail_subtitle, 4);
        viewIndexMap.put(R.id.detail_value, 5);
        viewIndexMap.put(R.id.detail_label, 6);
    }
}
