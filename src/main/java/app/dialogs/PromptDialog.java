/*
 * Shows a dialog that cannot be cancelled and is closed only by clicking its input field. The
 * click dismisses the dialog and then runs the builder's click listener. create(activity) logs the
 * activity, stores it on the builder and constructs the dialog. The constructor inflates the
 * layout, queues a focus request for the field and shows the dialog through showSafely. On devices
 * that are not tablets, onStart narrows the window to a fraction of the screen width.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.BaseInfoBinding;

import com.example.purpleiptv.R;

import download.DeviceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.player.AppLogger;

public final class PromptDialog extends Dialog {

    @Nullable
    public Activity activity;
    public boolean dialogShown;

    public BaseInfoBinding binding;

    /**
     * Holds the activity and the single click callback; create fills in the activity, so callers
     * only need withClickListener.
     */
    public static final class PromptDialogBuilder {

        @Nullable
        public Activity activity;

        @Nullable
        public Function0<Unit> clickListener;

        @Nullable
        public final Activity getActivity() {
            return this.activity;
        }

        public final void setActivity(@Nullable Activity activity) {
            this.activity = activity;
        }

        @Nullable
        public final Function0<Unit> getClickListener() {
            return this.clickListener;
        }

        public final void setClickListener(@Nullable Function0<Unit> function0) {
            this.clickListener = function0;
        }

        @NotNull
        public final PromptDialogBuilder withClickListener(@NotNull Function0<Unit> onClickListener) {
            this.clickListener = onClickListener;
            return this;
        }

        @NotNull
        public final PromptDialog create(@NotNull Activity activity) {
            this.activity = activity;
            // Logs the activity instance under the literal tag "TAG" before the dialog is built.
            AppLogger.Companion.debugWithTag("TAG", "check activity instance builder=" + activity);
            return new PromptDialog(this);
        }
    }

    /**
     * Construction shows the dialog at once, so the returned object is already on screen unless
     * showSafely's checks stopped it.
     */
    public PromptDialog(@NotNull PromptDialogBuilder builder) {
        super(builder.getActivity(), R.style.DialogTheme);
        bindViews(builder);
        showSafely();
    }

    public final void bindViews(PromptDialogBuilder builder) {
        this.activity = builder.getActivity();
        BaseInfoBinding baseInfoBindingInflate = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.base_info, null, false);
        this.binding = baseInfoBindingInflate;
        setContentView(baseInfoBindingInflate.getRoot());
        // Back press and outside touch are ignored, which leaves a click on the input field as the
        // only way this dialog closes itself.
        setCancelable(false);
        BaseInfoBinding baseInfoBinding = this.binding;
        // Deferred with post so that requestFocus runs after the view is attached and laid out,
        // not during inflation.
        baseInfoBinding.inputField.post(() -> requestInputFocus(this));
        BaseInfoBinding baseInfoBinding2 = this.binding;
        baseInfoBinding2.inputField.setOnClickListener(view -> handleInputClick(this, builder, view));
    }

    public static final void requestInputFocus(PromptDialog dialog) {
        BaseInfoBinding baseInfoBinding = dialog.binding;
        baseInfoBinding.inputField.requestFocus();
    }

    /**
     * Dismisses first, then runs the listener, which is optional and may be null.
     */
    public static final void handleInputClick(PromptDialog dialog, PromptDialogBuilder builder, View view) {
        dialog.dismissSafely();
        if (builder.getClickListener() != null) {
            Function0<Unit> clickListener = builder.getClickListener();
            clickListener.invoke();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DeviceUtils.Companion device = DeviceUtils.Companion;
        Context context = getContext();
        // Tablets keep the size the theme and layout give them; onStart runs each time the dialog
        // is started, so the width is reapplied on each start.
        if (device.isTablet(context)) {
            return;
        }
        Window window = getWindow();
        if (window != null) {
            // Width becomes 60% of the screen width and height wraps its content (-2 is
            // WRAP_CONTENT). For example, a 1920-pixel-wide display gives (int)(1920 × 0.6) = 1152
            // pixels.
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.6d), -2);
        }
    }

    /**
     * Shows only when the activity is non-null, not finishing, not destroyed and the dialog is not
     * already showing; dialogShown is set only after show() returns.
     */
    public final void showSafely() {
        Activity activity;
        if (this.activity == null || (activity = this.activity) == null || activity.isFinishing()) {
            return;
        }
        Activity activity2 = this.activity;
        if (activity2 != null && activity2.isDestroyed()) {
            return;
        }
        if (isShowing()) {
            return;
        }
        try {
            show();
            this.dialogShown = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same activity checks as showSafely, so a null activity returns early here, and
     * clears dialogShown before calling dismiss().
     */
    public final void dismissSafely() {
        Activity activity;
        if (this.activity == null || (activity = this.activity) == null || activity.isFinishing()) {
            return;
        }
        Activity activity2 = this.activity;
        if (activity2 != null && activity2.isDestroyed()) {
            return;
        }
        if (isShowing()) {
            try {
                this.dialogShown = false;
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
