package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

/**
 * Binds the settings form layout. It declares no variables and no observable fields, so a binding
 * pass only clears the dirty flag and never writes to a view.
 */
public class SettingsFormBinding2 extends SettingsFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root, so the slots
        // run 1 to 20 and the array needs 21 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.settingsContent, 1);
        viewsWithIds.put(R.id.settingsScroll, 2);
        viewsWithIds.put(R.id.settingsTextOne, 3);
        viewsWithIds.put(R.id.settingsInputLayoutOne, 4);
        viewsWithIds.put(R.id.settingsInputOne, 5);
        viewsWithIds.put(R.id.settingsTextTwo, 6);
        viewsWithIds.put(R.id.settingsInputLayoutTwo, 7);
        viewsWithIds.put(R.id.settingsInputTwo, 8);
        viewsWithIds.put(R.id.settingsInputLayoutThree, 9);
        viewsWithIds.put(R.id.settingsInputThree, 10);
        viewsWithIds.put(R.id.settingsTextThree, 11);
        viewsWithIds.put(R.id.settingsTextFour, 12);
        viewsWithIds.put(R.id.settingsTextFive, 13);
        viewsWithIds.put(R.id.settingsTextSix, 14);
        viewsWithIds.put(R.id.settingsView, 15);
        viewsWithIds.put(R.id.settingsLinearLayout, 16);
        viewsWithIds.put(R.id.settingsImage, 17);
        viewsWithIds.put(R.id.settingsProgress, 18);
        viewsWithIds.put(R.id.settingsLabelOne, 19);
        viewsWithIds.put(R.id.settingsLabelTwo, 20);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public SettingsFormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 21 here must be one more than the largest slot in viewsWithIds (20). A smaller count
        // would leave out views that the constructor below reads by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21,
                includes, viewsWithIds));
    }

    public SettingsFormBinding2(DataBindingComponent bindingComponent, View view,
                                Object[] bindings) {
        // The superclass constructor takes views in its own parameter order, not in slot order.
        // Each index has to match both the slot given in viewsWithIds and the type of the cast.
        super(bindingComponent, view, 0, (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[6],
                (com.google.android.material.textfield.TextInputEditText) bindings[5],
                (com.google.android.material.textfield.TextInputEditText) bindings[10],
                (com.google.android.material.textfield.TextInputEditText) bindings[8],
                (androidx.appcompat.widget.AppCompatImageView) bindings[17],
                (ScrollView) bindings[2], (ConstraintLayout) bindings[1],
                (ProgressBar) bindings[18], (LinearLayout) bindings[16],
                (android.widget.TextView) bindings[3],
                (com.google.android.material.textfield.TextInputLayout) bindings[4],
                (com.google.android.material.textfield.TextInputLayout) bindings[9],
                (com.google.android.material.textfield.TextInputLayout) bindings[7],
                (android.widget.TextView) bindings[14],
                (androidx.appcompat.widget.AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[20], (android.view.View) bindings[15]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root once it has been read, so that a later binding of this
        // view does not map it again.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the dirty flag and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit stands for "everything dirty". There are no variables, so no
            // other bits are used.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only marks the binding as clean.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
