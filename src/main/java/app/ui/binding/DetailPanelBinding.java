/*
 * Binds a fixed detail layout to the typed fields of ActivityPurchaseBinding. The layout has three
 * cards, each with a layout, a view, seven text lines and a caption, plus a status bar and a
 * footer text. The static table gives each view id a slot. The first constructor asks the data
 * binding library to fill 34 slots from the view tree, and the second hands those slots to the
 * superclass in its parameter order. Dirty flags, guarded by the instance lock, track whether a
 * rebind is pending. executeBindings only clears them, because setVariable stores nothing to bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DetailPanelBinding extends ActivityPurchaseBinding {

    /**
     * Null, so mapBindings sets up no included-layout bindings; the status_bar slot is wrapped by
     * hand with FooterBinding in the constructor instead.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed because it holds
     * the root layout, later read as mainLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mainLayout;
    /**
     * Starts at -1, so every bit is set and a rebind counts as pending even before invalidateAll
     * narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1 to 33 are used here and the root takes slot 0, which gives the array size of 34
        // passed to mapBindings, so adding a view means adding an entry and raising that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.detail_background_view, 2);
        sViewsWithIds.put(R.id.first_card_layout, 3);
        sViewsWithIds.put(R.id.first_card_view, 4);
        sViewsWithIds.put(R.id.first_card_first_line, 5);
        sViewsWithIds.put(R.id.first_card_second_line, 6);
        sViewsWithIds.put(R.id.first_card_third_line, 7);
        sViewsWithIds.put(R.id.first_card_fourth_line, 8);
        sViewsWithIds.put(R.id.first_card_fifth_line, 9);
        sViewsWithIds.put(R.id.first_card_sixth_line, 10);
        sViewsWithIds.put(R.id.first_card_seventh_line, 11);
        sViewsWithIds.put(R.id.first_card_caption, 12);
        sViewsWithIds.put(R.id.second_card_layout, 13);
        sViewsWithIds.put(R.id.second_card_view, 14);
        sViewsWithIds.put(R.id.second_card_first_line, 15);
        sViewsWithIds.put(R.id.second_card_second_line, 16);
        sViewsWithIds.put(R.id.second_card_third_line, 17);
        sViewsWithIds.put(R.id.second_card_fourth_line, 18);
        sViewsWithIds.put(R.id.second_card_fifth_line, 19);
        sViewsWithIds.put(R.id.second_card_sixth_line, 20);
        sViewsWithIds.put(R.id.second_card_seventh_line, 21);
        sViewsWithIds.put(R.id.second_card_caption, 22);
        sViewsWithIds.put(R.id.third_card_layout, 23);
        sViewsWithIds.put(R.id.third_card_view, 24);
        sViewsWithIds.put(R.id.third_card_first_line, 25);
        sViewsWithIds.put(R.id.third_card_second_line, 26);
        sViewsWithIds.put(R.id.third_card_third_line, 27);
        sViewsWithIds.put(R.id.third_card_fourth_line, 28);
        sViewsWithIds.put(R.id.third_card_fifth_line, 29);
        sViewsWithIds.put(R.id.third_card_sixth_line, 30);
        sViewsWithIds.put(R.id.third_card_seventh_line, 31);
        sViewsWithIds.put(R.id.third_card_caption, 32);
        sViewsWithIds.put(R.id.detail_footer_text, 33);
    }

    public DetailPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an Object[34] with each found
        // view at its slot, leaving null where no view was found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    public DetailPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first view passed
        // is slot 24, third_card_view, and the second is slot 4, first_card_view. The 0 is the
        // count of observed local fields, which matches onFieldChange having nothing to react to.
        // Slot 1 is wrapped with FooterBinding.bind only when a view was found, otherwise null is
        // passed.
        super(bindingComponent, root, 0
                , (View) bindings[24]
                , (View) bindings[4]
                , (View) bindings[2]
                , (View) bindings[14]
                , bindings[1] != null ? FooterBinding.bind((View) bindings[1]) : null
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[13]
                , (AppCompatTextView) bindings[32]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[25]
                , (AppCompatTextView) bindings[27]
                , (AppCompatTextView) bindings[28]
                , (AppCompatTextView) bindings[29]
                , (AppCompatTextView) bindings[30]
                , (AppCompatTextView) bindings[31]
                , (AppCompatTextView) bindings[26]
                , (AppCompatTextView) bindings[33]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[16]
        );
        this.mainLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag on the root layout view once it has been mapped into a slot.
        this.mainLayout.setTag(null);
        // Stores this binding on the root view so the library can return it later for the same
        // root.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing but invalidation can make this binding dirty.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock so scheduling does not happen while holding this object's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and ignored; the result is true for any input, including
        // null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a rebind does; after it, hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
