/*
 * Binds the card item layout. A static id table tells the data binding library which slot of a
 * view array each child lands in. The constructor hands those slots to the parent binding, and a
 * dirty-flag word records whether a rebind is pending. No variables or observable fields are
 * wired, so executing bindings only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardBinding extends ChannelItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to an index in the array that mapBindings fills, and index 0 holds the root
        // ConstraintLayout, so seven slots are requested. Put order does not matter, only the
        // index: card_logo at slot 5 becomes the third ImageView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_cover, 1);
        sViewsWithIds.put(R.id.card_background, 2);
        sViewsWithIds.put(R.id.card_container, 6);
        sViewsWithIds.put(R.id.card_logo, 5);
        sViewsWithIds.put(R.id.card_icon, 4);
        sViewsWithIds.put(R.id.name_field, 3);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports work even before the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public CardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[3]
            );
        // Clears the tag that mapBindings read on the root; setRootTag then records this binding
        // on the root view.
        itemRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        // Written under the same lock that hasPendingBindings reads it with and executeBindings
        // clears it with.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
