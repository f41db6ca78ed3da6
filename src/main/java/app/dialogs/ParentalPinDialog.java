/*
 * Asks for the parental control PIN and compares it with the one saved in PreferenceStore under
 * the parental-control password key. The Builder stores an activity and two callbacks, and
 * create() builds the dialog, which inflates its layout into itself, sets the window animation and
 * shows itself at once. A PIN is checked in two ways. Pressing the check button trims the entry
 * and shows a toast when it is empty or wrong. Typing exactly four characters hides the keyboard
 * and checks at once. On a match the dialog closes before the success callback runs, and the other
 * button closes it and runs the confirm callback.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.EditFormBinding;

import com.example.purpleiptv.R;
import com.alletec.player.utils.AppConfig;

import download.FocusScaleHelper;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import app.player.PreferenceStore;
import prefs.PrefKeys;

public final class ParentalPinDialog extends Dialog {
    @Nullable public Activity activity;
    public EditFormBinding binding;
    /**
     * Set to true on a successful show and cleared just before dismiss.
     */
    public boolean showing;
    public final String tag = ParentalPinDialog.class.getSimpleName();

    public ParentalPinDialog(@NonNull Builder builder) {
        super(Objects.requireNonNull(builder.getActivity()), R.style.DialogTheme);
        // This must come first: it sets the activity field that showSafely checks, and if that
        // field were still null the dialog would not be shown.
        setupViews(builder);
        showSafely();
    }

    public final void setupViews(Builder builder) {
        activity = builder.getActivity();
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_parental_pin, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // The animation style is applied only when both the window and its attributes exist.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null)
                layoutParams.windowAnimations = R.style.DialogAnimation;
        }

        // Closes first, then runs the confirm callback if one was given.
        binding.titleView.setOnClickListener(v -> {
            dismissSafely();
            if (builder.getOnConfirmListener() != null)
                Objects.requireNonNull(builder.getOnConfirmListener()).invoke();
        });

        binding.titleView.setOnFocusChangeListener((View view, boolean hasFocus) -> {
            // A focused button grows to 110 percent of its size and returns to normal size when it
            // loses focus.
            FocusScaleHelper.scaleView(view, hasFocus ? 1.1F : 1.0F);
        });

        binding.subtitleView.setOnClickListener(v -> {
            Editable editable = binding.inputEdit.getText();
            // Surrounding whitespace is trimmed, so " 1234 " matches a stored 1234.
            String enteredPin = String.valueOf(editable == null ? null : StringsKt.trim(editable));

            // An empty entry or a mismatch only shows a toast and leaves the dialog open with its
            // text.
            if (enteredPin.isEmpty()) {
                Toast.makeText(getContext(),
                        getContext().getResources().getString(R.string.pinRequired),
                        Toast.LENGTH_SHORT).show();
            } else if (enteredPin.equals(PreferenceStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD))) {
                dismissSafely();
                if (builder.getOnSuccessListener() != null)
                    Objects.requireNonNull(builder.getOnSuccessListener()).invoke();
            } else {
                Toast.makeText(getContext(),
                        getContext().getResources().getString(R.string.pinIncorrect),
                        Toast.LENGTH_SHORT).show();
            }
        });

        binding.subtitleView.setOnFocusChangeListener((View view, boolean hasFocus) -> {
            FocusScaleHelper.scaleView(view, hasFocus ? 1.1F : 1.0F);
        });

        // Only onTextChanged does any work; it reads the whole current text, not just the change.
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not used but required by TextWatcher
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A complete four-digit PIN is checked right away
                if (s != null && s.length() == 4) {
                    if (activity != null) {
                        // The keyboard is hidden whenever four characters are reached, whether or
                        // not the PIN matches.
                        AppConfig.Companion.getInstance().hideKeyboard(Objects.requireNonNull(activity), binding.inputEdit);
                    }

                    // Success needs both a match and a success listener. Otherwise, as with 1235
                    // typed against a stored 1234, focus moves to the check button, and pressing
                    // it shows the toast.
                    if (Objects.equals(
                            PreferenceStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD),
                            s.toString())
                            && builder.getOnSuccessListener() != null) {
                        dismissSafely();
                        Objects.requireNonNull(builder.getOnSuccessListener()).invoke();
                    } else binding.subtitleView.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Not used but required by TextWatcher
            }
        });
    }

    /**
     * Acts on this dialog directly and skips when the activity is null, finishing or destroyed, or
     * when the dialog is already showing.
     */
    public final void showSafely() {
        if (activity != null && !Objects.requireNonNull(activity).isFinishing()
                && !Objects.requireNonNull(activity).isDestroyed()
                && !isShowing())
            try {
                show();
                showing = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Requires activity to be set; it dismisses only while the activity is alive and the dialog is
     * up, so a repeat call does nothing.
     */
    public final void dismissSafely() {
        if (!Objects.requireNonNull(activity).isFinishing() &&
                !Objects.requireNonNull(activity).isDestroyed() &&
                isShowing()) {
            try {
                showing = false;
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the activity and both callbacks; either callback may stay null, and then the related
     * button click only closes the dialog.
     */
    public static final class Builder {
        @Nullable public Activity activity;
        @Nullable public Function0<Unit> onConfirmListener;
        @Nullable public Function0<Unit> onSuccessListener;

        public Builder() {
        }

        public final Builder withOnConfirmListener(@NonNull Function0<Unit> onClickListener) {
            onConfirmListener = onClickListener;
            return this;
        }

        public final Builder withOnSuccessListener(@NonNull Function0<Unit> onClickListener) {
            onSuccessListener = onClickListener;
            return this;
        }

        public final @NonNull
        ParentalPinDialog create(@NonNull Activity activity) {
            this.activity = activity;
            return new ParentalPinDialog(this);
        }

        public final void setActivity(@Nullable Activity activity) {
            this.activity = activity;
        }

        public final @Nullable Activity getActivity() {
            return activity;
        }

        public final void setOnConfirmListener(@Nullable Function0<Unit> listener) {
            onConfirmListener = listener;
        }

        public final @Nullable Function0<Unit> getOnConfirmListener() {
            return onConfirmListener;
        }

        public final void setOnSuccessListener(@Nullable Function0<Unit> listener) {
            onSuccessListener = listener;
        }

        public final @Nullable Function0<Unit> getOnSuccessListener() {
            return onSuccessListener;
        }
    }
}
