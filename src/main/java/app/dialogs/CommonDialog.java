/*
 * Builds and immediately shows a dialog with a title, a message, up to two buttons and an optional
 * close icon, all configured through a fluent builder. Callers set text, callbacks and flags on
 * CommonDialogBuilder and then call create(activity). That stores the activity and hands the
 * builder to the constructor, which wires the views in bindViews and then displays the dialog
 * through showSafely. Every click and cancel handler keeps a reference to the builder, so
 * listeners and isDismissOnClick are read when the event fires, not when the dialog is built.
 * showSafely and dismissSafely skip show and dismiss while the activity is finishing or destroyed.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.CommonDialogBinding;

import com.example.purpleiptv.R;

import download.FocusScaleHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommonDialog extends Dialog {
    public final String tag = CommonDialog.class.getSimpleName();

    @Nullable
    public Activity activity;
    /**
     * Set by showSafely just before show() and cleared by dismissSafely; a cancel by back press or
     * outside touch does not go through either method, so it leaves this flag unchanged.
     */
    public boolean dialogShown;

    public CommonDialogBinding binding;

    /**
     * Mutable option holder; every with* method mutates this same instance and returns it, so
     * calls can be chained in any order before create.
     */
    public static final class CommonDialogBuilder {

        @Nullable
        public Activity activity;
        public boolean showClose;

        @Nullable
        public Function0<Unit> button1Listener;

        @Nullable
        public Function0<Unit> button2Listener;

        @Nullable
        public Function0<Unit> cancelListener;

        @Nullable
        public Function0<Unit> closeListener;
        /**
         * Defaults to true, so back press and outside touch cancel the dialog unless the caller
         * turns this off.
         */
        public boolean isCancelable = true;

        @Nullable
        public String title = "";

        @Nullable
        public String message = "";

        /**
         * An empty or null label hides the matching button in bindViews, so the default of ""
         * means no button 1 unless withButton1 is called.
         */
        @Nullable
        public String button1Text = "";

        @Nullable
        public String button2Text = "";
        /**
         * Consulted only by button 1; button 2 and the close icon dismiss on every click
         * regardless of this value.
         */
        public boolean isDismissOnClick = true;

        // Kotlin default-argument bridge for withShowClose
        public static CommonDialogBuilder withShowClose$default(CommonDialogBuilder builder, boolean showClose, int mask, Object marker) {
            // Bit 1 of mask means the caller omitted the argument, so the default false is used.
            // For example, mask 1 with showClose true still yields false, while mask 0 passes true
            // through.
            return builder.withShowClose((mask & 1) != 0 ? false : showClose);
        }

        @Nullable
        public final Activity getActivity() {
            return this.activity;
        }

        public final void setActivity(@Nullable Activity activity) {
            this.activity = activity;
        }

        public final boolean isCancelable() {
            return this.isCancelable;
        }

        public final void setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
        }

        public final boolean isDismissOnClick() {
            return this.isDismissOnClick;
        }

        public final void setDismissOnClick(boolean isDismissOnClick) {
            this.isDismissOnClick = isDismissOnClick;
        }

        public final boolean isShowClose() {
            return this.showClose;
        }

        public final void setShowClose(boolean showClose) {
            this.showClose = showClose;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        @Nullable
        public final String getMessage() {
            return this.message;
        }

        public final void setMessage(@Nullable String message) {
            this.message = message;
        }

        @Nullable
        public final String getButton1Text() {
            return this.button1Text;
        }

        public final void setButton1Text(@Nullable String button1Text) {
            this.button1Text = button1Text;
        }

        @Nullable
        public final String getButton2Text() {
            return this.button2Text;
        }

        public final void setButton2Text(@Nullable String button2Text) {
            this.button2Text = button2Text;
        }

        @Nullable
        public final Function0<Unit> getButton1Listener() {
            return this.button1Listener;
        }

        public final void setButton1Listener(@Nullable Function0<Unit> function0) {
            this.button1Listener = function0;
        }

        @Nullable
        public final Function0<Unit> getButton2Listener() {
            return this.button2Listener;
        }

        public final void setButton2Listener(@Nullable Function0<Unit> function0) {
            this.button2Listener = function0;
        }

        @Nullable
        public final Function0<Unit> getCancelListener() {
            return this.cancelListener;
        }

        public final void setCancelListener(@Nullable Function0<Unit> function0) {
            this.cancelListener = function0;
        }

        @Nullable
        public final Function0<Unit> getCloseListener() {
            return this.closeListener;
        }

        public final void setCloseListener(@Nullable Function0<Unit> function0) {
            this.closeListener = function0;
        }

        @NotNull
        public final CommonDialogBuilder withTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        @NotNull
        public final CommonDialogBuilder withMessage(@Nullable String message) {
            this.message = message;
            return this;
        }

        /**
         * Sets the label and the callback together; the callback runs only if the label is
         * non-empty, because otherwise the button is hidden and never wired.
         */
        @NotNull
        public final CommonDialogBuilder withButton1(@Nullable String button1Text, @NotNull Function0<Unit> onClickListener) {
            this.button1Text = button1Text;
            this.button1Listener = onClickListener;
            return this;
        }

        @NotNull
        public final CommonDialogBuilder withCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        @NotNull
        public final CommonDialogBuilder withDismissOnClick(boolean isDismissOnClick) {
            this.isDismissOnClick = isDismissOnClick;
            return this;
        }

        @NotNull
        public final CommonDialogBuilder withShowClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        @NotNull
        public final CommonDialogBuilder withButton2(@Nullable String button2Text, @NotNull Function0<Unit> onClickListener) {
            this.button2Text = button2Text;
            this.button2Listener = onClickListener;
            return this;
        }

        @NotNull
        public final CommonDialogBuilder withCancelListener(@NotNull Function0<Unit> onClickListener) {
            this.cancelListener = onClickListener;
            return this;
        }

        @NotNull
        public final CommonDialogBuilder withCloseListener(@NotNull Function0<Unit> onClickListener) {
            this.closeListener = onClickListener;
            return this;
        }

        /**
         * Stores the activity on the builder, which the dialog constructor reads as its context.
         * The returned dialog is already on screen, or was skipped if the activity is finishing or
         * destroyed.
         */
        @NotNull
        public final CommonDialog create(@NotNull Activity activity) {
            this.activity = activity;
            return new CommonDialog(this);
        }
    }

    /**
     * bindViews must run before showSafely: showSafely reads the activity that bindViews copies
     * from the builder, and the content view has to be set before show().
     */
    public CommonDialog(@NotNull CommonDialogBuilder builder) {
        super(builder.getActivity(), R.style.DialogTheme);
        bindViews(builder);
        showSafely();
    }

    public final void bindViews(CommonDialogBuilder builder) {
        this.activity = builder.getActivity();
        // Inflated with no parent and attachToRoot false, so the root view is attached only by
        // setContentView below.
        CommonDialogBinding commonDialogBindingInflate = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.common_dialog, null, false);
        this.binding = commonDialogBindingInflate;
        Window window = getWindow();
        // The window may be null, so the enter and exit animation style is applied only when
        // attributes exist.
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.windowAnimations = R.style.DialogAnimation;
        }
        setContentView(commonDialogBindingInflate.getRoot());
        setCancelable(builder.isCancelable());
        // A cancel fires only through back press, outside touch or cancel(); the button and close
        // handlers call dismiss, which does not reach this listener.
        setOnCancelListener(dialogInterface -> handleCancel(builder, dialogInterface));
        CommonDialogBinding commonDialogBinding = this.binding;
        commonDialogBinding.txtMessage.setText(builder.getMessage());
        commonDialogBinding.txtTitle.setText(builder.getTitle());
        // The close icon is made VISIBLE only on request; otherwise it keeps the visibility set in
        // the layout.
        if (builder.isShowClose()) {
            commonDialogBinding.imgClose.setVisibility(0);
        }
        // A button is shown and wired only with a non-empty label. For example, button1Text "OK"
        // makes txtDialogBtn1 VISIBLE with a click handler, while "" or null sets it GONE and
        // attaches no listeners.
        if (builder.getButton1Text() != null && !builder.getButton1Text().equals("")) {
            commonDialogBinding.txtDialogBtn1.setVisibility(0);
            commonDialogBinding.txtDialogBtn1.setText(builder.getButton1Text());
            commonDialogBinding.txtDialogBtn1.setOnClickListener(view -> handleButton1Click(builder, this, view));
            commonDialogBinding.txtDialogBtn1.setOnFocusChangeListener((view, hasFocus) -> handleButton1Focus(view, hasFocus));
        } else {
            commonDialogBinding.txtDialogBtn1.setVisibility(8);
        }
        if (builder.getButton2Text() != null && !builder.getButton2Text().equals("")) {
            commonDialogBinding.txtDialogBtn2.setVisibility(0);
            commonDialogBinding.txtDialogBtn2.setText(builder.getButton2Text());
            commonDialogBinding.txtDialogBtn2.setOnClickListener(view -> handleButton2Click(this, builder, view));
            commonDialogBinding.txtDialogBtn2.setOnFocusChangeListener((view, hasFocus) -> handleButton2Focus(view, hasFocus));
        } else {
            commonDialogBinding.txtDialogBtn2.setVisibility(8);
        }
        // Attached whether or not the icon is visible, so it only takes effect when showClose or
        // the layout makes the icon visible.
        commonDialogBinding.imgClose.setOnClickListener(view -> handleCloseClick(this, builder, view));
    }

    public static final void handleCancel(CommonDialogBuilder builder, DialogInterface dialog) {
        if (builder.getCancelListener() != null) {
            Function0<Unit> cancelListener = builder.getCancelListener();
            cancelListener.invoke();
        }
    }

    /**
     * Dismisses only when isDismissOnClick is true, so a caller can keep the dialog open, for
     * example to validate, and still receive the callback. The dismiss request happens before the
     * callback runs.
     */
    public static final void handleButton1Click(CommonDialogBuilder builder, CommonDialog dialog, View view) {
        if (builder.isDismissOnClick()) {
            dialog.dismissSafely();
        }
        if (builder.getButton1Listener() != null) {
            Function0<Unit> button1Listener = builder.getButton1Listener();
            button1Listener.invoke();
        }
    }

    /**
     * Enlarges the focused button to 110% and returns it to normal size when focus leaves.
     */
    public static final void handleButton1Focus(View v, boolean hasFocus) {
        FocusScaleHelper.setFocusScale(v, hasFocus ? 1.10f : 1.0f);
    }

    /**
     * Unlike button 1, this always dismisses before invoking the listener.
     */
    public static final void handleButton2Click(CommonDialog dialog, CommonDialogBuilder builder, View view) {
        dialog.dismissSafely();
        if (builder.getButton2Listener() != null) {
            Function0<Unit> button2Listener = builder.getButton2Listener();
            button2Listener.invoke();
        }
    }

    public static final void handleButton2Focus(View v, boolean hasFocus) {
        FocusScaleHelper.setFocusScale(v, hasFocus ? 1.10f : 1.0f);
    }

    public static final void handleCloseClick(CommonDialog dialog, CommonDialogBuilder builder, View view) {
        dialog.dismissSafely();
        Function0<Unit> closeListener = builder.getCloseListener();
        if (closeListener != null) {
            closeListener.invoke();
        }
    }

    /**
     * The window is made non-focusable before show() and the flag is cleared right after, so the
     * dialog appears before it can take input focus. The method returns early when the activity is
     * null, finishing or destroyed, or when the dialog is already showing.
     */
    public final void showSafely() {
        Activity activity;
        // Shown without focus first; focus is allowed again once the dialog is on screen
        Window window = getWindow();
        if (window != null) {
            window.setFlags(8, 8);
        }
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
            // dialogShown is set before show(), so it reads true even if show() throws and the
            // exception is only printed.
            this.dialogShown = true;
            show();
            Window window2 = getWindow();
            if (window2 != null) {
                window2.clearFlags(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only while the activity is alive and the dialog is showing. dialogShown is cleared
     * before dismiss(), so a throwing dismiss still leaves it false.
     */
    public final void dismissSafely() {
        if (this.activity.isFinishing()) {
            return;
        }
        if (this.activity.isDestroyed()) {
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
