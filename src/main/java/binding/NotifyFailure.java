package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alletec.player.views.CustomTextInputEditText;
import com.example.purpleiptv.R;

/** View binding of the set-PIN form (R.layout.parental_set_password): PIN, repeated PIN, cancel and submit. */
public final class NotifyFailure implements ViewBinding {
    @NonNull private final View root;
    @NonNull public final CustomTextInputEditText edtPCSetPwd, edtPCSetConfirmPwd;
    @NonNull public final View txtPCSetPwd, btnCancel, btnSubmit;

    /**
     * The PIN fields and buttons are looked up once here; a missing id leaves its field null.
     */
    private NotifyFailure(@NonNull View root) {
        this.root = root;
        edtPCSetPwd = root.findViewById(R.id.edtPCSetPwd);
        edtPCSetConfirmPwd = root.findViewById(R.id.edtPCSetConfirmPwd);
        txtPCSetPwd = root.findViewById(R.id.txtPCSetPwd);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnSubmit = root.findViewById(R.id.btnSubmit);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static NotifyFailure inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent's layout params apply.
        View root = inflater.inflate(R.layout.parental_set_password, parent, false);
        // attachToParent requires a non-null parent, as addView is called on it.
        if (attachToParent) parent.addView(root);
        return new NotifyFailure(root);
    }
}
