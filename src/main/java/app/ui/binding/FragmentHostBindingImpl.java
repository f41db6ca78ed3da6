/*
 * Data-binding implementation for a host layout with a fragment container, an included layout and
 * a text view, all found by ID, with no bound variables or expressions. The public constructor
 * lets ViewDataBinding.mapBindings fill a four-slot array from sViewsWithIds. The second
 * constructor hands those views to the HostBinding constructor. invalidateAll marks the binding
 * dirty, and clearing that mark in executeBindings is all a rebind does.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentHostBindingImpl extends HostBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;

	static {
		// Slot 1 is the include, bound through IncludedLayoutBinding. Slot 2 is the container.
		sViewsWithIds.put(com.example.purpleiptv.R.id.include_layout, 1);
		sViewsWithIds.put(com.example.purpleiptv.R.id.fragment_login_frame, 2);
		// Slot 3 is the text view. Slot 0 is left for the root, which is why mapBindings is asked
		// for four slots.
		sViewsWithIds.put(com.example.purpleiptv.R.id.txt_legal_msg, 3);
	}
	// views
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public FragmentHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	public FragmentHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passing zero local fields means nothing observable is tracked. The include is bound only
		// when mapBindings found its view; otherwise null is passed.
		super(bindingComponent, root, 0
				, (androidx.fragment.app.FragmentContainerView) bindings[2]
				, bindings[1] != null ? IncludedLayoutBinding.bind((View) bindings[1]) : null
				, (android.widget.TextView) bindings[3]);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the tag the layout left on the root, and setRootTag then ties this binding to
		// root.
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
