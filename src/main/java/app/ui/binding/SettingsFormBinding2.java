/*
 * Concrete SettingsFormBinding for a form layout whose root is a ConstraintLayout. A static table
 * assigns sixteen view IDs to slots, mapBindings fills the array, and the constructor passes slots
 * 1 to 16 to the parent in that same order. The text inputs, radio controls and text views are
 * only referenced here. No variables or observable fields are bound, so the rebind cycle just
 * moves dirtyFlags between 1 and 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public class SettingsFormBinding2 extends SettingsFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root, so the slots
        // run 1 to 16 and the array needs 17 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txt_title_m3u, 1);
        viewsWithIds.put(R.id.edt_xstream_playlist_name, 2);
        viewsWithIds.put(R.id.edt_xstream_url, 3);
        viewsWithIds.put(R.id.edt_xstream_pwd, 4);
        viewsWithIds.put(R.id.edt_xstream_username, 5);
        viewsWithIds.put(R.id.login_choose_f_group, 6);
        viewsWithIds.put(R.id.login_form_scroll_view, 7);
        viewsWithIds.put(R.id.fh, 8);
        viewsWithIds.put(R.id.txt_1stream_app_consent, 9);
        viewsWithIds.put(R.id.btn_xstream_submit, 10);
        viewsWithIds.put(R.id.label_three, 11);
        viewsWithIds.put(R.id.name_layout, 12);
        viewsWithIds.put(R.id.email_layout, 13);
        viewsWithIds.put(R.id.password_layout, 14);
        viewsWithIds.put(R.id.confirm_layout, 15);
        viewsWithIds.put(R.id.radio_one_stream, 16);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Public and initialised to -1, but the constructor's invalidateAll overwrites it with 1; the
     * methods below touch it only inside synchronized (this).
     */
    public long dirtyFlags = -1L;

    public SettingsFormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 17 here must be one more than the largest slot in viewsWithIds (16). A smaller count
        // would leave out views that the constructor below reads by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17,
                includes, viewsWithIds));
    }

    public SettingsFormBinding2(DataBindingComponent bindingComponent, View view,
                                Object[] bindings) {
        // Each cast must fit the view's real class. Slots 2 to 5 are TextInputEditText, 6 is a
        // RadioGroup, 7 a ScrollView, 8 and 16 are RadioButtons, 12 to 15 are TextInputLayouts,
        // and 1 and 9 to 11 are TextViews. A mismatch throws ClassCastException during
        // construction.
        super(bindingComponent, view, 0,
                (android.widget.TextView) bindings[1],
                (com.google.android.material.textfield.TextInputEditText) bindings[2],
                (com.google.android.material.textfield.TextInputEditText) bindings[3],
                (com.google.android.material.textfield.TextInputEditText) bindings[4],
                (com.google.android.material.textfield.TextInputEditText) bindings[5],
                (android.widget.RadioGroup) bindings[6],
                (ScrollView) bindings[7],
                (android.widget.RadioButton) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[11],
                (com.google.android.material.textfield.TextInputLayout) bindings[12],
                (com.google.android.material.textfield.TextInputLayout) bindings[13],
                (com.google.android.material.textfield.TextInputLayout) bindings[14],
                (com.google.android.material.textfield.TextInputLayout) bindings[15],
                (android.widget.RadioButton) bindings[16]);
        // Slot 0 is the root itself. Its tag is cleared once mapBindings has read it, and
        // setRootTag then ties this binding to the view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Marks the binding dirty under this object's lock, then requestRebind asks the library to
     * schedule a pass that ends in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every call reports success whatever the id or value, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply to the views, so a rebind only clears the state that
        // hasPendingBindings reads.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
