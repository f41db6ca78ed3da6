/*
 * Concrete data binding for a layout whose root ConstraintLayout holds eleven identified views.
 * The constructor has mapBindings collect them into an array and passes them to TextGridBinding in
 * that superclass's parameter order. No variables or observable fields are bound, so
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StatusBarBinding extends TextGridBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts to map.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // View id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices run 1 to 11; slot 0 is left for the root, which the constructor reads as
        // bindings[0].
        sViewsWithIds.put(R.id.firstView, 1);
        sViewsWithIds.put(R.id.secondView, 2);
        sViewsWithIds.put(R.id.timeView, 3);
        sViewsWithIds.put(R.id.countView, 4);
        sViewsWithIds.put(R.id.statusView, 5);
        sViewsWithIds.put(R.id.subtitleView, 6);
        sViewsWithIds.put(R.id.labelView, 7);
        sViewsWithIds.put(R.id.titleView, 8);
        sViewsWithIds.put(R.id.badgeView, 9);
        sViewsWithIds.put(R.id.valueView, 10);
        sViewsWithIds.put(R.id.detailView, 11);
    }

    /**
     * Starts at -1 so a binding counts as pending from creation; invalidateAll sets it to 1 and
     * executeBindings to 0, all under the object's lock.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout statusRootLayout;

    public StatusBarBinding(
            @Nullable DataBindingComponent component,
            @NonNull View root
    ) {
        // 12 is the array size: the root at index 0 plus the eleven ids in sViewsWithIds.
        this(component, root,
                mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    public StatusBarBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        // Array slots are passed out of index order to match the superclass parameters; for
        // example titleView, index 8, is the third view argument.
        super(
                component,
                root,
                0,
                (View) bindings[1], // firstView
                (View) bindings[2], // secondView
                (TextView) bindings[8],  // titleView
                (TextView) bindings[6],  // subtitleView
                (TextView) bindings[10], // valueView
                (TextView) bindings[7],  // labelView
                (TextView) bindings[5],  // statusView
                (TextView) bindings[11], // detailView
                (TextView) bindings[4],  // countView
                (TextView) bindings[3],  // timeView
                (TextView) bindings[9]   // badgeView
        );

        statusRootLayout = (ConstraintLayout) bindings[0];
        statusRootLayout.setTag(null);

        // setRootTag links this binding to root so later lookups on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id, reporting the variable as handled while the value is dropped.
        return true;
    }
}
