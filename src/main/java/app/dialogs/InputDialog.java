/*
 * Collects a username and a password in a dialog that is built and shown in one step by
 * InputDialogBuilder.create(activity). The submit view trims both fields and toasts when either is
 * empty. When both are filled, it dismisses the dialog and passes the two strings to the builder's
 * submit listener. Another view only dismisses. showSafely and dismissSafely skip show and dismiss
 * while the activity is finishing or destroyed.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.InputDialogBinding;

import com.example.purpleiptv.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InputDialog extends Dialog {

    public final String tag = InputDialog.class.getSimpleName();

    @Nullable
    public Activity activity;
    /**
     * Assigned in bindViews during construction; the click lambdas read it later, at click time.
     */
    public InputDialogBinding binding;
    public boolean dialogShown;

    public InputDialog(@NotNull InputDialogBuilder builder) {
        super(builder.getActivity(), R.style.DialogTheme);
        bindViews(builder);
        showSafely();
    }

    public final void bindViews(InputDialogBuilder builder) {
        activity = builder.getActivity();
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.input_dialog, null, false);

        setContentView(binding.getRoot());
        // Cancelable, so back press closes the dialog without calling the submit listener.
        setCancelable(true);

        // The dialog is dismissed only once both fields are filled, so an empty-field toast leaves
        // it open with what was typed.
        binding.subtitleText.setOnClickListener(view -> {
            // Both values are trimmed before the empty check, so input made only of spaces counts
            // as empty. For example, "  bob " is submitted as "bob".
            Editable passwordText = binding.passwordInput.getText();
            String password = String.valueOf(passwordText != null ? StringsKt.trim(passwordText) : null);
            Editable usernameText = binding.usernameInput.getText();
            String username = String.valueOf(usernameText != null ? StringsKt.trim(usernameText) : null);
            if (password.isEmpty() || username.isEmpty()) {
                if (activity != null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.fill_all_fields), Toast.LENGTH_SHORT).show();
                }
            } else {
                dismissSafely();
                if (builder.getSubmitListener() != null) {
                    // Arguments go in the order username, password, as the callers' listeners take them.
                    builder.getSubmitListener().invoke(username, password);
                }
            }
        });

        // Closes without validating the fields or notifying the submit listener.
        binding.titleText.setOnClickListener(view -> {
            dismissSafely();
        });
    }

    /**
     * Unlike CommonDialog, dialogShown is set only after show() returns, so a throwing show leaves
     * it false.
     */
    public final void showSafely() {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && !isShowing()) {
            try {
                show();
                dialogShown = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * dialogShown is cleared before dismiss(), and nothing happens while the activity is finishing
     * or destroyed or the dialog is already hidden.
     */
    public final void dismissSafely() {
        if (!activity.isFinishing() && !activity.isDestroyed() && isShowing()) {
            try {
                dialogShown = false;
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delegates to Dialog, which cancels the dialog because bindViews made it cancelable.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static final class InputDialogBuilder {

        @Nullable
        public Activity activity;

        @Nullable
        public Function2<? super String, ? super String, Unit> submitListener;

        @NotNull
        public final InputDialog create(@NotNull Activity activity) {
            this.activity = activity;
            return new InputDialog(this);
        }

        public final void setActivity(@Nullable Activity activity) {
            this.activity = activity;
        }

        @Nullable
        public final Activity getActivity() {
            return this.activity;
        }

        /**
         * Narrows the stored wildcard type so callers can invoke it with two Strings; the cast is
         * unchecked and has no runtime effect.
         */
        @Nullable
        public final Function2<String, String, Unit> getSubmitListener() {
            return (Function2<String, String, Unit>) submitListener;
        }

        public final void setSubmitListener(@Nullable Function2<? super String, ? super String, Unit> submitListener) {
            this.submitListener = submitListener;
        }

        @NotNull
        public final InputDialogBuilder withSubmitListener(@NotNull Function2<? super String, ? super String, Unit> onSubmitListener) {
            submitListener = onSubmitListener;
            return this;
        }
    }
}
