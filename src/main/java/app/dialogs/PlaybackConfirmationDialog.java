/*
 * Asks whether to keep playing, with continue and stop buttons that each close the dialog before
 * running their callback. The constructor sets a transparent, centred, wrap-content window and
 * makes the dialog non-cancelable, so only the buttons close it. The constructor does not show the
 * dialog; showSafely does that. On non-TV devices onStart widens the window to 60 percent of the
 * screen width.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.FormBinding2;

import com.example.purpleiptv.R;

import download.DeviceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybackConfirmationDialog extends Dialog {
    @NonNull public final Activity activity;
    @NonNull public final Function0<Unit> onContinueClick;
    @NonNull public final Function0<Unit> onStopClick;

    public FormBinding2 binding;

    public PlaybackConfirmationDialog(@NonNull Activity activity, @NonNull Function0<Unit> onContinueClick, @NonNull Function0<Unit> onStopClick) {
        super(activity, R.style.DialogTheme);

        this.activity = activity;
        this.onContinueClick = onContinueClick;
        this.onStopClick = onStopClick;

        FormBinding2 inflated = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_playback_confirmation, null, false);
        binding = inflated;
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            Drawable colorDrawable;
            // Colour value 0 is fully transparent, so only the layout's own background shows; -2
            // is WRAP_CONTENT and 17 is Gravity.CENTER.
            colorDrawable = new ColorDrawable(0);
            window.setBackgroundDrawable(colorDrawable);
            window.setLayout(-2, -2);
            window.setGravity(17);
        }

        // Neither back nor a touch outside closes it, so the user leaves through one of the two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.subtitleText.setOnClickListener(v -> onContinueButtonClick());
        binding.titleText.setOnClickListener(v -> onStopButtonClick());
        // Continue gets the initial focus, so it is the default choice for key navigation.
        binding.subtitleText.requestFocus();
    }

    private void onContinueButtonClick() {
        dismissSafely();
        onContinueClick.invoke();
    }

    private void onStopButtonClick() {
        dismissSafely();
        onStopClick.invoke();
    }

    /**
     * Dismisses only while the activity is alive and the dialog is showing; exceptions from
     * dismiss are printed and ignored.
     */
    public final void dismissSafely() {
        if (!activity.isFinishing() && !activity.isDestroyed() && isShowing()) {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void showSafely() {
        if (!activity.isFinishing() && !activity.isDestroyed() && !isShowing()) {
            try {
                show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DeviceUtils.Companion deviceUtils = DeviceUtils.Companion;
        Context context = getContext();
        if (!deviceUtils.isTvDevice(context)) {
            Window window = getWindow();
            if (window != null) {
                // Example: on a screen 1080 pixels wide the width becomes 648 pixels, and the cast
                // drops any fraction. This runs on each start and replaces the constructor's
                // wrap-content width, while the height stays wrap-content.
                window.setLayout((int)((double)getContext().getResources().getDisplayMetrics().widthPixels * 0.6), -2);
            }
        }
    }
}
