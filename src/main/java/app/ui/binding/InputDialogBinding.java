package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

/** Binding of the VPN manual-login dialog (R.layout.input_dialog): username, password, cancel and submit. No variables. */
public class InputDialogBinding extends ViewDataBinding {
    @NonNull public final TextView titleText, subtitleText;
    @NonNull public final EditText usernameInput, passwordInput;

    /**
     * Only the four text views are looked up by id; a missing id leaves its field null despite the
     * annotation.
     */
    public InputDialogBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Zero observable fields, so onFieldChange is never asked about any.
        super(component, root, 0);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        usernameInput = root.findViewById(R.id.usernameInput);
        passwordInput = root.findViewById(R.id.passwordInput);
        // Clears the layout's plain tag first; setRootTag then stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // The layout declares no variables, so every id is reported as not taken.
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
        // Nothing is ever pending because executeBindings has no work.
        return false;
    }
}
