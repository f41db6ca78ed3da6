/*
 * Data-binding implementation for a settings layout with twelve views found by ID, one of them an
 * included footer, and no variables or expressions. mapBindings fills a thirteen-slot array with
 * the root at index 0. The second constructor passes twelve of the entries to the SettingsBinding
 * constructor and keeps the root as rootLayout. It then asks for a rebind, which only clears the
 * dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsFormBindingImpl extends SettingsBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;

	static {
		// IDs come in input groups. Slots 3 and 4 are the first layout and its edit text, 5 and 6
		// the second, 7 and 8 the third, and slots 9 to 11 the three labels.
		sViewsWithIds.put(com.example.purpleiptv.R.id.include_layout, 1);
		sViewsWithIds.put(com.example.purpleiptv.R.id.settings_title_text, 2);
		sViewsWithIds.put(com.example.purpleiptv.R.id.first_input_layout, 3);
		sViewsWithIds.put(com.example.purpleiptv.R.id.first_input_edit, 4);
		sViewsWithIds.put(com.example.purpleiptv.R.id.second_input_layout, 5);
		sViewsWithIds.put(com.example.purpleiptv.R.id.second_input_edit, 6);
		sViewsWithIds.put(com.example.purpleiptv.R.id.third_input_layout, 7);
		sViewsWithIds.put(com.example.purpleiptv.R.id.third_input_edit, 8);
		sViewsWithIds.put(com.example.purpleiptv.R.id.first_label_text, 9);
		sViewsWithIds.put(com.example.purpleiptv.R.id.second_label_text, 10);
		sViewsWithIds.put(com.example.purpleiptv.R.id.third_label_text, 11);
		sViewsWithIds.put(com.example.purpleiptv.R.id.footer_text, 12);
	}
	// views
	@NonNull
	public final ConstraintLayout rootLayout;

	public SettingsFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	public SettingsFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow SettingsBinding's parameter order, which lists the groups third, first,
		// second. The edit texts come from slots 8, 4 and 6, and the layouts later from 7, 3 and
		// 5. The footer include is bound only when its view was found; otherwise null is passed.
		super(bindingComponent, root, 0
				, (com.google.android.material.textfield.TextInputEditText) bindings[8]
				, (com.google.android.material.textfield.TextInputEditText) bindings[4]
				, (com.google.android.material.textfield.TextInputEditText) bindings[6]
				, bindings[1] != null ? FooterBinding.bind((View) bindings[1]) : null
				, (android.widget.TextView) bindings[9]
				, (android.widget.TextView) bindings[10]
				, (android.widget.TextView) bindings[11]
				, (android.widget.TextView) bindings[12]
				, (com.google.android.material.textfield.TextInputLayout) bindings[7]
				, (com.google.android.material.textfield.TextInputLayout) bindings[3]
				, (com.google.android.material.textfield.TextInputLayout) bindings[5]
				, (android.widget.TextView) bindings[2]);
		// Slot 0 is the root, which is not handed to the superclass but kept in this class's own
		// field.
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
