/*
 * Shows an announcement (title, short description, reformatted creation date and image) in a
 * themed dialog with a close button. Builder collects the activity, announcement model, cancelable
 * flag and optional dismiss callback, and build() hands itself to the constructor. The constructor
 * fills a separate ThemedDialog through createDialog and displays it at once through showDialog.
 * createDialog must run first, because it sets the activity, binding and dialog fields that
 * showDialog and dismissDialog read. The shown flag records whether the last show or dismiss call
 * went through.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.AnnounceDialogBinding;
import app.extensions.DateTimeUtilsKt;
import app.view.ViewExtensionsKtKt;

import com.example.purpleiptv.R;
import com.dorvobex.purplesdk.sdkmodels.AppAnnounceModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnnounceDialog extends Dialog {
    @Nullable
    public Dialog dialog;
    /**
     * Set to true only after dialog.show() returns without throwing, and set to false just before
     * dismiss is attempted.
     */
    public boolean shown = false;
    public final String tag = AnnounceDialog.class.getSimpleName();

    public AnnounceDialogBinding binding;

    public AnnounceDialog(@NonNull Builder builder) {
        // build() has already stored the activity in the builder, so this superclass and the inner
        // dialog share the same activity and theme.
        super(builder.getActivity(), R.style.dialogTheme);
        // The announcement is shown in a separate dialog instance, not in this one.
        dialog = createDialog(builder);
        // build() therefore both creates and displays the announcement, and callers need no
        // separate show call.
        showDialog();
    }

    @Nullable
    public Activity activity;

    public final void dismissDialog() {
        // Dismissal is skipped when the activity is finishing or destroyed or the dialog is not
        // showing, and an exception thrown by dismiss is printed and swallowed.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (dialog.isShowing()) {
                try {
                    shown = false;
                    if (dialog != null) dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Plain Dialog subclass that only passes the activity and theme to Dialog.
     */
    public static final class ThemedDialog extends Dialog {

        public ThemedDialog(Activity activity, int themeResId) {
            super(activity, themeResId);
        }

    }

    public final Dialog createDialog(Builder builder) {
        // Sets the activity field as a side effect, which showDialog and dismissDialog rely on.
        activity = builder.getActivity();
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.announce_dialog, null, false);

        Dialog dialog = new ThemedDialog(activity, R.style.dialogTheme);

        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(builder.isCancelable());
        Function0<Unit> onDismiss = builder.getOnDismissListener();
        // The callback is wrapped as a dismiss listener, so it runs on every dismissal of the
        // inner dialog, whether from the close button or from a back-press cancel when the dialog
        // is cancelable.
        if (onDismiss != null) dialog.setOnDismissListener(d -> onDismiss.invoke());

        // Selected text views can scroll as a marquee when the layout sets marquee ellipsizing.
        binding.txtDescription.setSelected(true);
        binding.txtTitle.setSelected(true);

        // The creation timestamp is read in "yyyy-MM-dd HH:mm:ss" form and displayed day-first as
        // "dd-MM-yyyy".
        binding.txtDate.setText(DateTimeUtilsKt.convertDateFormat(builder.getAnnounceModel().getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy"));
        binding.txtTitle.setText(builder.getAnnounceModel().getTitle());
        binding.txtDescription.setText(builder.getAnnounceModel().getShortDescription());
        ImageView imageView = binding.imageAnnouncement;
        ViewExtensionsKtKt.loadUrlImage(imageView, activity, builder.getAnnounceModel().getImage(), 0);
        binding.btnClose.setOnClickListener(v -> handleClose());
        // Focus starts on the close button, so key navigation can dismiss the dialog without
        // moving focus first.
        binding.btnClose.requestFocus();

        return dialog;
    }

    private void handleClose() {
        dismissDialog();
    }

    public final void showDialog() {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (!dialog.isShowing()) {
                try {
                    if (dialog != null) dialog.show();
                    shown = true;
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

    public static final class Builder {

        @Nullable
        public Activity activity;
        @NonNull
        public AppAnnounceModel announceModel = new AppAnnounceModel();
        public boolean cancelable = true;
        @Nullable
        public Function0<Unit> onDismissListener;

        @Nullable
        public final Activity getActivity() {
            return this.activity;
        }

        public final void setActivity(@Nullable Activity activity) {
            this.activity = activity;
        }

        @NonNull
        public final AppAnnounceModel getAnnounceModel() {
            return this.announceModel;
        }

        public final void setAnnounceModel(@NonNull AppAnnounceModel announceModel) {
            Intrinsics.checkNotNullParameter(announceModel, "<set-?>");
            this.announceModel = announceModel;
        }

        @NonNull
        public final AnnounceDialog.Builder withAnnounceModel(@NonNull AppAnnounceModel announceModel) {
            Intrinsics.checkNotNullParameter(announceModel, "announceModel");
            this.announceModel = announceModel;
            return this;
        }

        public final boolean isCancelable() {
            return this.cancelable;
        }

        public final void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        @NonNull
        public final AnnounceDialog.Builder withCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        @Nullable
        public final Function0<Unit> getOnDismissListener() {
            return this.onDismissListener;
        }

        public final void setOnDismissListener(@Nullable Function0<Unit> onDismissListener) {
            this.onDismissListener = onDismissListener;
        }

        @NonNull
        public final AnnounceDialog build(@NonNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            return new AnnounceDialog(this);
        }
    }
}
