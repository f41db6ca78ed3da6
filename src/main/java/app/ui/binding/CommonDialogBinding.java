package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

/** Binding of R.layout.common_dialog (CommonDialog): title, message, close icon and two buttons. */
public class CommonDialogBinding extends ViewDataBinding {
    /**
     * Maps each child ID to its slot in the bindings array. Slot 0 holds the root, so these run
     * from 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_message, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.txt_dialog_btn1, 4);
        sViewsWithIds.put(R.id.txt_dialog_btn2, 5);
    }

    @NonNull public final TextView txtTitle;
    @NonNull public final TextView txtMessage;
    @NonNull public final ImageView imgClose;
    @NonNull public final TextView txtDialogBtn1;
    @NonNull public final TextView txtDialogBtn2;

    public CommonDialogBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 6 is the array size: the root plus the five mapped views. A view absent from the layout
        // leaves its slot null.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private CommonDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange always returns false.
        super(component, root, 0);
        txtTitle = (TextView) bindings[1];
        txtMessage = (TextView) bindings[2];
        imgClose = (ImageView) bindings[3];
        txtDialogBtn1 = (TextView) bindings[4];
        txtDialogBtn2 = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
