package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.example.purpleiptv.R;

/** The activation screen's binding for R.layout.login_form: the views looked up by id. No variables. */
public class LoginFormBinding2Impl extends LoginFormBinding2 {
    /**
     * The views are passed in the order of LoginFormBinding2's constructor parameters, so adding a
     * view means adding it at the same position there.
     */
    public LoginFormBinding2Impl(@Nullable DataBindingComponent component, @NonNull View root) {
        // The footer is an included layout, so it is wrapped in its own IncludeItemBinding rather
        // than passed as a plain view.
        super(component, root, 0, root.findViewById(R.id.headerDivider), root.findViewById(R.id.titleText),
                root.findViewById(R.id.formContainer), root.findViewById(R.id.emailInput), root.findViewById(R.id.closeButton),
                root.findViewById(R.id.logoImage), IncludeItemBinding.bind(root.findViewById(R.id.footer)),
                root.findViewById(R.id.buttonBar), root.findViewById(R.id.scrollContainer), root.findViewById(R.id.C),
                root.findViewById(R.id.linkText2), root.findViewById(R.id.emailLayout), root.findViewById(R.id.label1),
                root.findViewById(R.id.label2), root.findViewById(R.id.label3), root.findViewById(R.id.label4),
                root.findViewById(R.id.label5), root.findViewById(R.id.label6), root.findViewById(R.id.label7),
                root.findViewById(R.id.label8), root.findViewById(R.id.label9), root.findViewById(R.id.label10),
                root.findViewById(R.id.label11), root.findViewById(R.id.label12), root.findViewById(R.id.divider1),
                root.findViewById(R.id.divider2), root.findViewById(R.id.divider3));
        // The root's plain tag is cleared before this binding is stored on it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variables exist, so every id is refused.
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
