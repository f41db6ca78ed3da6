/*
 * Shows a modal message built from a Builder: the Builder collects an activity, texts, a cancel
 * flag and a click callback. Its create() passes the Builder to the constructor, which inflates
 * the layout into a separate ThemedDialog and shows it at once. The window on screen is that inner
 * dialog, held in the dialog field, not this Dialog instance, so showing and closing go through
 * showSafely and dismissSafely, which act on the inner one. Both skip their call when the activity
 * is finishing or destroyed, and they print and ignore exceptions from show or dismiss.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.TextGridBinding;

import com.example.purpleiptv.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageDialog extends Dialog {
    @Nullable public Activity activity;
    public TextGridBinding binding;
    /**
     * Set to true after a successful show and to false just before dismissing.
     */
    public boolean showing;
    public final String tag = MessageDialog.class.getSimpleName();
    /**
     * The window actually displayed; createDialog builds it, and showSafely and dismissSafely act
     * on it.
     */
    @Nullable public Dialog dialog;

    public MessageDialog(@NonNull Builder builder) {
        super(Objects.requireNonNull(builder.getActivity()), R.style.DialogTheme);
        // This must run before showSafely, because that method reads the activity and dialog
        // fields set here; if activity were still null it would skip showing.
        dialog = createDialog(builder);
        showSafely();
    }

    /**
     * Inflates the message layout into a new dialog, copies the cancel flag and the three plan
     * texts from the builder, and wires the single button. It sets activity and binding as a side
     * effect and returns the dialog without showing it.
     */
    public final Dialog createDialog(Builder builder) {
        activity = builder.getActivity();
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_message, null, false);
        Dialog dialog = new ThemedDialog(Objects.requireNonNull(activity), R.style.DialogTheme);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(builder.isCancelable());
        binding.subtitleView.setText(builder.getPlanText());
        binding.titleView.setText(builder.getActivatedText());
        binding.valueView.setText(builder.getExpiredText());
        // The dialog is closed before the callback runs; with no listener a click only closes it.
        binding.detailView.setOnClickListener(v -> {
            dismissSafely();
            if (builder.getButtonListener() != null)
                Objects.requireNonNull(builder.getButtonListener()).invoke();
        });
        return dialog;
    }

    public final void showSafely() {
        // Showing is skipped when the activity is null, finishing or destroyed, or when the dialog
        // is already up, so a second call does nothing.
        if (activity != null && !Objects.requireNonNull(activity).isFinishing()
                && !Objects.requireNonNull(activity).isDestroyed()
                && !Objects.requireNonNull(dialog).isShowing())
            try {
                Objects.requireNonNull(dialog).show();
                showing = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public final void dismissSafely() {
        // Requires activity and dialog to be set, which createDialog does; the dismiss happens
        // only while the activity is alive and the dialog is showing.
        if (!Objects.requireNonNull(activity).isFinishing() && !Objects.requireNonNull(activity).isDestroyed()) {
            if (Objects.requireNonNull(Objects.requireNonNull(dialog).isShowing())) {
                try {
                    showing = false;
                    Objects.requireNonNull(dialog).dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Mutable holder of the dialog's settings; the with-methods return this for chaining, and
     * create() ends the chain.
     */
    public static final class Builder {
        @Nullable public Activity activity;
        @Nullable public Function0<Unit> buttonListener;
        /**
         * Defaults to true, so back closes the dialog unless withCancelable(false) is called.
         */
        public boolean cancelable = true;
        /**
         * Text fields start as empty strings rather than null.
         */
        @Nullable public String titleText = "";
        @Nullable public String subtitleText = "";
        @Nullable public String planText = "";
        @Nullable public String activatedText = "";
        @Nullable public String expiredText = "";
        @Nullable public String buttonText = "";
        @Nullable public String headerText = "";

        public Builder() {
        }

        public final Builder withButtonListener(@NonNull Function0<Unit> onClickListener) {
            buttonListener = onClickListener;
            return this;
        }

        public final Builder withCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public final Builder withTitleText(@Nullable String text) {
            titleText = text;
            return this;
        }

        public final Builder withSubtitleText(@Nullable String text) {
            subtitleText = text;
            return this;
        }

        /**
         * Example: withPlanInfo("Gold", "a", "b") puts Gold in the subtitle view, a in the title
         * view and b in the value view.
         */
        public final Builder withPlanInfo(@NonNull String plan, @NonNull String activated, @NonNull String expired) {
            planText = plan;
            activatedText = activated;
            expiredText = expired;
            return this;
        }

        public final @NonNull
        MessageDialog create(@NonNull Activity activity) {
            this.activity = activity;
            return new MessageDialog(this);
        }

        public final void setActivity(@Nullable Activity activity) {
            this.activity = activity;
        }

        public final @Nullable Activity getActivity() {
            return activity;
        }

        public final void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public final boolean isCancelable() {
            return cancelable;
        }

        public final void setTitleText(@Nullable String text) {
            titleText = text;
        }

        public final @Nullable String getTitleText() {
            return titleText;
        }

        public final void setSubtitleText(@Nullable String text) {
            subtitleText = text;
        }

        public final @Nullable String getSubtitleText() {
            return subtitleText;
        }

        public final void setPlanText(@Nullable String text) {
            planText = text;
        }

        public final @Nullable String getPlanText() {
            return planText;
        }

        public final void setActivatedText(@Nullable String text) {
            activatedText = text;
        }

        public final @Nullable String getActivatedText() {
            return activatedText;
        }

        public final void setExpiredText(@Nullable String text) {
            expiredText = text;
        }

        public final @Nullable String getExpiredText() {
            return expiredText;
        }

        public final void setButtonListener(@Nullable Function0<Unit> listener) {
            buttonListener = listener;
        }

        public final @Nullable Function0<Unit> getButtonListener() {
            return buttonListener;
        }

        public final void setButtonText(@Nullable String text) {
            buttonText = text;
        }

        public final @Nullable String getButtonText() {
            return buttonText;
        }

        public final void setHeaderText(@Nullable String text) {
            headerText = text;
        }

        public final @Nullable String getHeaderText() {
            return headerText;
        }
    }
}
