package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

/** Binding of the announcement dialog (R.layout.announce_dialog): title, date, description, image and close. No variables. */
public class AnnounceDialogBinding extends ViewDataBinding {
    @NonNull public final TextView txtTitle, txtDate, txtDescription;
    @NonNull public final ImageView imageAnnouncement;
    @NonNull public final View btnClose;

    public AnnounceDialogBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Zero local fields means no observable is tracked, which is why onFieldChange always
        // returns false.
        super(component, root, 0);
        txtTitle = root.findViewById(R.id.txtTitle);
        txtDate = root.findViewById(R.id.txtDate);
        txtDescription = root.findViewById(R.id.txtDescription);
        imageAnnouncement = root.findViewById(R.id.imageAnnouncement);
        btnClose = root.findViewById(R.id.btnClose);
        // The plain tag is cleared first, so setRootTag can store this binding on the root next
        // without it being erased.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * There are no layout variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
