/*
 * Concrete binding for the loading grid screen. It collects the root and seventeen tagged views
 * into an eighteen-slot array, then passes them, cast to their view types, to the
 * LoadingGridBinding constructor. The footer slot is wrapped in its own FooterBinding. A long
 * dirty flag tracks whether a rebind is pending. No variable is stored and no field change is
 * handled, so executing bindings only clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public class MainLayoutBinding extends LoadingGridBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 17 index the array that mapBindings fills. Slot 0 is the root, so the
     * array size is 18.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loading_grid_footer, 1);
        sViewsWithIds.put(R.id.loading_grid_top_view, 2);
        sViewsWithIds.put(R.id.loading_grid_background, 3);
        sViewsWithIds.put(R.id.loading_grid_title, 4);
        sViewsWithIds.put(R.id.loading_grid_end_icon, 5);
        sViewsWithIds.put(R.id.loading_grid_start_icon, 6);
        sViewsWithIds.put(R.id.loading_grid_input, 7);
        sViewsWithIds.put(R.id.loading_grid_input_icon, 8);
        sViewsWithIds.put(R.id.loading_grid_message, 9);
        sViewsWithIds.put(R.id.loading_grid_right_list, 10);
        sViewsWithIds.put(R.id.loading_grid_progress, 11);
        sViewsWithIds.put(R.id.loading_grid_separator, 12);
        sViewsWithIds.put(R.id.loading_grid_left_list, 13);
        sViewsWithIds.put(R.id.loading_grid_center_list, 14);
        sViewsWithIds.put(R.id.loading_grid_count, 15);
        sViewsWithIds.put(R.id.loading_grid_animation, 16);
        sViewsWithIds.put(R.id.loading_grid_input_panel, 17);
    }

    public MainLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public MainLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // loading_grid_background was put at 3, so bindings[3] is the first view passed after the
        // local field count of 0. Only slot 1 is null-checked: when present it is wrapped by
        // FooterBinding.bind, otherwise null is passed, and every other slot is cast directly.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (android.widget.EditText) bindings[7]
            , bindings[1] != null ? FooterBinding.bind((android.view.View) bindings[1]) : null
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[12]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (androidx.leanback.widget.VerticalGridView) bindings[13]
            , (androidx.leanback.widget.VerticalGridView) bindings[14]
            , (androidx.leanback.widget.VerticalGridView) bindings[10]
            );
        // Clears the tag that mapBindings used on this view. setRootTag then attaches this binding
        // to the root so it can be retrieved from the view.
        this.layoutContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the initial -1 that marks every bit dirty;
                // requestRebind schedules executeBindings.
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the initial -1 and 0x1 report pending until
            // executeBindings runs.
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
            // Cleared under the same lock that invalidateAll and hasPendingBindings use.
            pendingFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is tracked, since the local field count passed up is
        // 0.
        return false;
    }

    // dirty flag
    public long pendingFlags = -1L;
}
