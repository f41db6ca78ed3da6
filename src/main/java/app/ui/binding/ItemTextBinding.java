/*
 * Maps the views of a layout into the fields of DetailBinding2 and keeps a dirty flag for the data
 * binding library's rebind cycle. The static block fixes which id lands in which slot of the array
 * that mapBindings fills. The three-argument constructor reads those slots by index, wraps slot 1
 * in a FooterBinding and passes the rest to the superclass. No variables or expressions are bound,
 * so the rebind cycle only moves mDirtyFlags between 1 and 0.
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

public class ItemTextBinding extends DetailBinding2 {

    /**
     * Null, so mapBindings handles no includes itself; slot 1 is wrapped as a footer in the
     * constructor instead.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView1;
    /**
     * Starts with every bit set. The constructor's invalidateAll sets it to 1, executeBindings
     * clears it to 0, and only a nonzero value counts as pending.
     */
    public long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These slot numbers are the indexes the constructor reads: R.id.controlBar goes to slot
        // 1, which is wrapped in a FooterBinding, and R.id.textView58 goes to slot 10. Slot 0 has
        // no id entry.
        sparseIntArray.put(R.id.controlBar, 1);
        ItemTextBinding.sViewsWithIds.put(R.id.option_hand_shake, 2);
        ItemTextBinding.sViewsWithIds.put(R.id.tv_title, 3);
        ItemTextBinding.sViewsWithIds.put(R.id.btn_back, 4);
        ItemTextBinding.sViewsWithIds.put(R.id.btn_on, 5);
        ItemTextBinding.sViewsWithIds.put(R.id.btn_off, 6);
        ItemTextBinding.sViewsWithIds.put(R.id.btn_enable, 7);
        ItemTextBinding.sViewsWithIds.put(R.id.btn_disable, 8);
        ItemTextBinding.sViewsWithIds.put(R.id.textView55, 9);
        ItemTextBinding.sViewsWithIds.put(R.id.textView58, 10);
    }

    public ItemTextBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 11 is the array size, covering slots 0 to 10, one more than the highest slot in
        // sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, ItemTextBinding.sIncludes, ItemTextBinding.sViewsWithIds));
    }

    public ItemTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Arguments follow the DetailBinding2 parameter order rather than slot order, so slot 8
        // comes first and slot 2 last. A null slot 1 yields a null footer binding instead of
        // calling bind.
        super(dataBindingComponent, view, 0,
                (TextView) objectArray[8],
                (TextView) objectArray[9],
                (FooterBinding) (objectArray[1] != null ? FooterBinding.bind((View) objectArray[1]) : null),
                (TextView) objectArray[5],
                (TextView) objectArray[4],
                (TextView) objectArray[7],
                (TextView) objectArray[6],
                (TextView) objectArray[10],
                (TextView) objectArray[3],
                (View) objectArray[2]);

        ConstraintLayout constraintLayout = (ConstraintLayout) objectArray[0];
        mboundView1 = constraintLayout;
        // Clears the tag on this view once it has been mapped into its slot.
        mboundView1.setTag(null);

        // Tags the root with this binding so that DataBindingUtil.getBinding on the root can
        // return it.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to apply, a binding pass only marks the object clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind is requested outside the lock; the base class schedules the pass rather than
        // running it here.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        // Reports success for any id without storing the value, so setting a variable changes
        // nothing.
        return true;
    }
}
