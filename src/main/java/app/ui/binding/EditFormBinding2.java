/*
 * Binds a data-binding layout to the view fields declared by LoginFormBinding2. The two-argument
 * constructor has mapBindings walk the root and fill a 28-slot array, using the slot numbers in
 * sViewsWithIds. The three-argument constructor casts each slot to the type its superclass
 * parameter expects and passes them up, keeping slot 0 itself as mboundView0. No variables or
 * observed fields are bound, so the other methods only track whether a rebind is pending:
 * invalidateAll sets the flag and schedules a rebind, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public class EditFormBinding2 extends LoginFormBinding2 {

    /**
     * No included layouts are bound here, so null is what mapBindings receives for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Numbering starts at 1 because slot 0 is
     * taken by mboundView0, and the highest slot, 27, is why 28 is passed as the array size below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.controlerSetting, 1);
        sViewsWithIds.put(R.id.centerTitle, 2);
        sViewsWithIds.put(R.id.changeLogo, 3);
        sViewsWithIds.put(R.id.cl_brand_bar, 4);
        sViewsWithIds.put(R.id.cl_pass, 5);
        sViewsWithIds.put(R.id.credTitle, 6);
        sViewsWithIds.put(R.id.credTitle_Layout, 7);
        sViewsWithIds.put(R.id.credTitle_Layout2, 8);
        sViewsWithIds.put(R.id.credTitle_Layout3, 9);
        sViewsWithIds.put(R.id.credentialTvName, 10);
        sViewsWithIds.put(R.id.credentialTvName2, 11);
        sViewsWithIds.put(R.id.credentialTvName3, 12);
        sViewsWithIds.put(R.id.dirver, 13);
        sViewsWithIds.put(R.id.durationName, 14);
        sViewsWithIds.put(R.id.edtCode2, 15);
        sViewsWithIds.put(R.id.labelSelected, 16);
        sViewsWithIds.put(R.id.lblHiddCodeAction, 17);
        sViewsWithIds.put(R.id.lblHiddName2, 18);
        sViewsWithIds.put(R.id.lblHiddPass3, 19);
        sViewsWithIds.put(R.id.llDrivers, 20);
        sViewsWithIds.put(R.id.loginFrom, 21);
        sViewsWithIds.put(R.id.main_nestedSV, 22);
        sViewsWithIds.put(R.id.multiCredName, 23);
        sViewsWithIds.put(R.id.noteTitle, 24);
        sViewsWithIds.put(R.id.poweredBy, 25);
        sViewsWithIds.put(R.id.proOption, 26);
        sViewsWithIds.put(R.id.title, 27);
    }
    /**
     * The view found in slot 0, cast to a ConstraintLayout; its tag is cleared once it has been
     * mapped.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EditFormBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one Object entry per slot, so the size must be at least the highest
        // slot in sViewsWithIds plus one (27 + 1 = 28).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public EditFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, so each cast must
        // match the type at its position or a ClassCastException follows. Slot 1 is wrapped with
        // FooterBinding.bind only when it is non-null, otherwise null is passed. The 0 is the
        // count of observed local fields, consistent with onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , bindings[1] != null ? FooterBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[14]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the slot-0 view after it has been located and stored in its field.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can later find it
        // from that view.
        setRootTag(root);
        // Marks the binding dirty so executeBindings runs on the next rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; 0x1 is the only bit this class ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a concurrent invalidateAll or
            // executeBindings is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing bindings consists only of clearing the
            // pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
