/*
 * Data-binding implementation for a reader page layout with nineteen views found by ID and no
 * variables or expressions. The views include an included header, three option rows each with an
 * image and a text, a progress bar and several text views. The first constructor has mapBindings
 * fill a twenty-slot array with the root at index 0, and the second hands all twenty entries to
 * the ReaderBinding constructor. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings only clears that mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReaderPageBindingImpl extends ReaderBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;

	static {
		// Option one sits last, in slots 14 to 16, after option two at 7 to 9 and option three at
		// 10 to 12. The constructor reads the views by these numbers, so each ID's slot here must
		// match its cast there.
		sViewsWithIds.put(com.example.purpleiptv.R.id.header_include, 1);
		sViewsWithIds.put(com.example.purpleiptv.R.id.round_corner_layout, 2);
		sViewsWithIds.put(com.example.purpleiptv.R.id.content_layout, 3);
		sViewsWithIds.put(com.example.purpleiptv.R.id.header_text, 4);
		sViewsWithIds.put(com.example.purpleiptv.R.id.message_text, 5);
		sViewsWithIds.put(com.example.purpleiptv.R.id.detail_text, 6);
		sViewsWithIds.put(com.example.purpleiptv.R.id.option_two_layout, 7);
		sViewsWithIds.put(com.example.purpleiptv.R.id.option_two_image, 8);
		sViewsWithIds.put(com.example.purpleiptv.R.id.option_two_text, 9);
		sViewsWithIds.put(com.example.purpleiptv.R.id.option_three_layout, 10);
		sViewsWithIds.put(com.example.purpleiptv.R.id.option_three_image, 11);
		sViewsWithIds.put(com.example.purpleiptv.R.id.option_three_text, 12);
		sViewsWithIds.put(com.example.purpleiptv.R.id.info_text, 13);
		sViewsWithIds.put(com.example.purpleiptv.R.id.option_one_layout, 14);
		sViewsWithIds.put(com.example.purpleiptv.R.id.option_one_image, 15);
		sViewsWithIds.put(com.example.purpleiptv.R.id.option_one_text, 16);
		sViewsWithIds.put(com.example.purpleiptv.R.id.action_text, 17);
		sViewsWithIds.put(com.example.purpleiptv.R.id.loading_progress, 18);
		sViewsWithIds.put(com.example.purpleiptv.R.id.status_text, 19);
	}

	public ReaderPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Twenty slots are the nineteen IDs above plus the root at index 0, so adding an ID means
		// raising this count.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
	}

	public ReaderPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow ReaderBinding's parameter order, so slot 17 comes first. The header
		// include is bound by IncludedHeaderBinding.bind only when its view exists, and slot 0 is
		// the root, passed as a ConstraintLayout.
		super(bindingComponent, root, 0
				, (androidx.appcompat.widget.AppCompatTextView) bindings[17]
				, bindings[1] != null ? IncludedHeaderBinding.bind((View) bindings[1]) : null
				, (com.alletec.player.customviews.SkyRoundCornerLayout) bindings[2]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
				, (android.widget.LinearLayout) bindings[14]
				, (android.widget.LinearLayout) bindings[7]
				, (android.widget.LinearLayout) bindings[10]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (android.widget.ProgressBar) bindings[18]
				, (android.widget.ImageView) bindings[15]
				, (android.widget.ImageView) bindings[8]
				, (android.widget.ImageView) bindings[11]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[16]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[13]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[9]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[12]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[6]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[19]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
		// rootLayout is inherited from ReaderBinding rather than declared here.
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
