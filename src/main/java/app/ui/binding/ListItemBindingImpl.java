/*
 * Data-binding implementation for a list item layout with five views found by ID and no variables
 * or expressions. mapBindings fills a six-slot array with the root at index 0. The second
 * constructor passes those views to the ItemBinding constructor in that constructor's parameter
 * order. A rebind only clears the dirty flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemBindingImpl extends ItemBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;

	static {
		// Slots 1 to 5 follow the order here. The superclass receives slot 5 first, then the root,
		// then slots 4 down to 1.
		sViewsWithIds.put(com.example.purpleiptv.R.id.first_view, 1);
		sViewsWithIds.put(com.example.purpleiptv.R.id.second_view, 2);
		sViewsWithIds.put(com.example.purpleiptv.R.id.item_title_text, 3);
		sViewsWithIds.put(com.example.purpleiptv.R.id.item_subtitle_text, 4);
		sViewsWithIds.put(com.example.purpleiptv.R.id.item_image, 5);
	}

	public ListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	public ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[5]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[3]
				, (android.view.View) bindings[2]
				, (android.view.View) bindings[1]);
		// rootLayout is inherited rather than declared here. Its tag is cleared before setRootTag
		// ties the binding to root.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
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
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
