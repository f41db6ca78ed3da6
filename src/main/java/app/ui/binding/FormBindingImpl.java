/*
 * Concrete binding for the form layout with no bound variables. The constructor gathers the
 * id-tagged views into an array by slot, passes them to the FormBinding4 constructor, then marks
 * the binding dirty. The dirty flag is read and written under a lock on the binding. It moves to 1
 * on invalidateAll and back to 0 when executeBindings runs, and hasPendingBindings reports any
 * non-zero value as pending.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FormBindingImpl extends FormBinding4 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
    // root layout, so the ids take slots 1 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.example.purpleiptv.R.id.header_include, 1);
    sViewsWithIds.put(com.example.purpleiptv.R.id.action_text, 2);
    sViewsWithIds.put(com.example.purpleiptv.R.id.username_layout, 3);
    sViewsWithIds.put(com.example.purpleiptv.R.id.username_input, 4);
    sViewsWithIds.put(com.example.purpleiptv.R.id.password_layout, 5);
    sViewsWithIds.put(com.example.purpleiptv.R.id.password_input, 6);
    sViewsWithIds.put(com.example.purpleiptv.R.id.title_text, 7);
    sViewsWithIds.put(com.example.purpleiptv.R.id.subtitle_text, 8);
    sViewsWithIds.put(com.example.purpleiptv.R.id.helper_text, 9);
    sViewsWithIds.put(com.example.purpleiptv.R.id.footer_text, 10);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts at -1, which already counts as pending, but the constructor replaces it with 1 through
   * invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public FormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 11 is the array length: ten id slots plus the root in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public FormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextInputEditText) bindings[4]
        , (TextInputEditText) bindings[6]
        , bindings[1] != null ? IncludeItemBinding.bind((View) bindings[1]) : null
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextInputLayout) bindings[3]
        , (TextInputLayout) bindings[5]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the root's tag and then calling setRootTag lets the library find this binding again
    // from the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A value of 1 marks one rebind as pending; requestRebind then schedules executeBindings,
        // which resets it to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reading under the same lock as the writers makes this check see the latest flag value.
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
      // With no variables or expressions to apply, running the bindings only clears the pending
      // flag.
      mDirtyFlags = 0;
    }
  }
}
