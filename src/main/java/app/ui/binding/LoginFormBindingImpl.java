/*
 * Data-binding implementation for a login layout with seven views found by ID, one of them an
 * included footer, and no variables or expressions. The first constructor has mapBindings fill an
 * eight-slot array with the root at index 0. The second passes the views to the LoginBinding
 * constructor, keeps the root as rootLayout and requests a rebind. That rebind's only work is
 * clearing the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginFormBindingImpl extends LoginBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;

	static {
		// The slot numbers here are the array indexes the second constructor reads. Renumbering
		// one means updating the cast at that index and the mapBindings size, where 7 IDs plus the
		// root give 8.
		sViewsWithIds.put(com.example.purpleiptv.R.id.include_layout, 1);
		sViewsWithIds.put(com.example.purpleiptv.R.id.form_title_text, 2);
		sViewsWithIds.put(com.example.purpleiptv.R.id.input_layout, 3);
		sViewsWithIds.put(com.example.purpleiptv.R.id.input_edit_text, 4);
		sViewsWithIds.put(com.example.purpleiptv.R.id.first_action_text, 5);
		sViewsWithIds.put(com.example.purpleiptv.R.id.second_action_text, 6);
		sViewsWithIds.put(com.example.purpleiptv.R.id.footer_text, 7);
	}
	// views
	@NonNull
	public final ConstraintLayout rootLayout;

	public LoginFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	public LoginFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass parameter order, not the slot order, so slots 5 and 6 go
		// first. Slot 1 is wrapped by FooterBinding.bind only when present; otherwise null is
		// passed.
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[6]
				, (com.google.android.material.textfield.TextInputEditText) bindings[4]
				, bindings[1] != null ? FooterBinding.bind((View) bindings[1]) : null
				, (com.google.android.material.textfield.TextInputLayout) bindings[3]
				, (android.widget.TextView) bindings[7]
				, (android.widget.TextView) bindings[2]);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
