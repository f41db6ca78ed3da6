/*
 * Shows a titled dialog with up to two buttons, in which the second button counts down visibly and
 * is triggered automatically when the countdown ends. Builder collects the title, cancelable flag
 * and optional cancel and button callbacks, and build() passes itself to the constructor. The
 * constructor calls setupViews and then showCountdown. setupViews inflates the layout, shows each
 * button only when its callback is set and starts a one-second interval on the main thread that
 * rewrites the second button's label. Every exit path disposes the timer: button clicks and the
 * timeout go through dismissCountdown, and a cancel goes through onDialogCancel.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.CountdownDialogBinding;
import download.FocusScaleHelper;
import app.extensions.ViewUtils;

import com.example.purpleiptv.R;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class CountdownDialog extends Dialog {
    /**
     * Set by setupViews; showCountdown and dismissCountdown check it to avoid touching a finishing
     * or destroyed activity.
     */
    @Nullable
    public Activity activity;
    public CountdownDialogBinding binding;
    public boolean shown = false;

    /**
     * Kept so that dismissal or cancel can stop the ticks; it is reset to null once disposed.
     */
    @Nullable
    public Disposable timerDisposable;

    public final String tag = CountdownDialog.class.getSimpleName();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Disposes the timer before dismissing so no later tick touches the views or fires the second
     * button's listener again; dismisses only when the activity is alive and the dialog showing.
     */
    public final void dismissCountdown() {
        if (timerDisposable != null) timerDisposable.dispose();
        timerDisposable = null;
        // The timer is disposed before this check, so it stops even when the dismissal itself is
        // skipped because the activity is finishing.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            if (this.isShowing()) {
                try {
                    shown = false;
                    this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Must run before showCountdown, because it assigns the activity that showCountdown checks;
     * the countdown starts here, so it runs even if showing later fails.
     */
    public final void setupViews(Builder builder) {
        activity = builder.getActivity();
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.countdown_dialog, null, false);
        // A back press or outside touch on a cancelable dialog goes through onDialogCancel rather
        // than dismissCountdown, and Dialog then dismisses itself.
        setOnCancelListener(dialog -> onDialogCancel(builder, dialog));
        setContentView(binding.getRoot());
        setCancelable(builder.isCancelable());
        Window window = getWindow();
        // The animation style is written into the window's current layout attributes when the
        // window exists.
        if (window != null && window.getAttributes() != null)
            window.getAttributes().windowAnimations =
                    R.style.windowAnimation;
        binding.txtDialogTitle.setText(builder.getTitle());
        boolean hasButton1 = builder.getOnButton1Listener() != null;
        if (hasButton1) {
            binding.txtDialogBtn1.setVisibility(View.VISIBLE);
            ViewUtils.applyTextStyle(binding.txtDialogBtn1, 8, 16);
            binding.txtDialogBtn1.setOnClickListener(view -> onButtonOneClick(builder));
            binding.txtDialogBtn1.setOnFocusChangeListener((view, hasFocus) -> onButtonOneFocusChange(
                    view
                    , hasFocus));
        } else {
            binding.txtDialogBtn1.setVisibility(View.GONE);
        }
        boolean hasButton2 = builder.getOnButton2Listener() != null;
        if (hasButton2) {
            binding.txtDialogBtn2.setVisibility(View.VISIBLE);
            ViewUtils.applyTextStyle(binding.txtDialogBtn2, 8, 16);
            // The "##" placeholder in the skip format is replaced with "10", which matches the
            // value the first tick shows; the label is null if resources are unavailable.
            binding.txtDialogBtn2.setText(activity == null || activity.getResources() == null ? null : activity.getResources().getString(R.string.skipFormat).replace("##", "10"));
            binding.txtDialogBtn2.setOnClickListener(view -> onButtonTwoClick(builder));
            binding.txtDialogBtn2.setOnFocusChangeListener(
                    (view, hasFocus1) -> onButtonTwoFocusChange(view,
                            hasFocus1));
        } else {
            binding.txtDialogBtn2.setVisibility(View.GONE);
        }

        // Counts down on the second button once per second and triggers it after ten seconds.
        timerDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    // The interval emits 0 one second after subscription and then one value per
                    // second. Tick 0 shows 10, tick 9 shows 1, and tick 10, about eleven seconds
                    // in, dismisses the dialog and runs the second callback. The dismissal happens
                    // at tick 10 even when no second callback exists.
                    public final void onTick(Long it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        if (it == 10) {
                            // dismissCountdown disposes the subscription, so no tick after 10
                            // reaches the views.
                            dismissCountdown();
                            if (builder.getOnButton2Listener() != null) {
                                Function0<Unit> onButton2Listener = builder.getOnButton2Listener();
                                Intrinsics.checkNotNull(onButton2Listener);
                                onButton2Listener.invoke();
                            }
                        } else {
                            binding.txtDialogBtn2.setText(activity == null || activity.getResources() == null ? null : activity.getResources().getString(R.string.skipFormat).replace("##", String.valueOf(10 - it)));
                        }
                    }

                    @Override
                    public void accept(Object o) {
                        onTick((Long) o);
                    }
                });
    }

    public final void showCountdown() {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Calling it again while the dialog is showing does nothing, and an exception thrown
            // by show leaves shown false.
            if (this.isShowing()) return;
            try {
                this.show();
                shown = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancel does not go through dismissCountdown, so the timer is disposed here to keep the
     * timeout from firing the second callback after a cancel. The cancel callback runs only on a
     * cancel, never on a button click or timeout.
     */
    private void onDialogCancel(Builder builder, DialogInterface dialog) {
        if (timerDisposable != null) timerDisposable.dispose();
        timerDisposable = null;
        if (builder.getOnCancelListener() != null) {
            Function0<Unit> onCancelListener = builder.getOnCancelListener();
            Intrinsics.checkNotNull(onCancelListener);
            onCancelListener.invoke();
        }

    }

    /**
     * The dialog is dismissed before the callback runs; the callback still runs when the dismissal
     * is skipped because the activity is finishing.
     */
    private void onButtonOneClick(Builder builder) {
        dismissCountdown();
        if (builder.getOnButton1Listener() != null) {
            Function0<Unit> onButton1Listener = builder.getOnButton1Listener();
            Intrinsics.checkNotNull(onButton1Listener);
            onButton1Listener.invoke();
        }

    }

    private void onButtonOneFocusChange(View view, boolean hasFocus) {
        // The focused button is enlarged to 1.1 times its size and returns to normal size when it
        // loses focus.
        FocusScaleHelper.scale(view, hasFocus ? 1.1F : 1.0F);
    }

    private void onButtonTwoClick(Builder builder) {
        // Dismissing here also disposes the timer, so a manual click and the timeout cannot both
        // invoke the second callback.
        dismissCountdown();
        if (builder.getOnButton2Listener() != null) {
            Function0<Unit> onButton2Listener = builder.getOnButton2Listener();
            Intrinsics.checkNotNull(onButton2Listener);
            onButton2Listener.invoke();
        }
    }

    private void onButtonTwoFocusChange(View view, boolean hasFocus) {
        FocusScaleHelper.scale(view, hasFocus ? 1.1F : 1.0F);
    }

    public CountdownDialog(@NonNull Builder builder) {
        // The constructor both builds and displays, so build() returns a dialog that is already
        // visible with its timer running.
        super(builder.getActivity(), R.style.dialogTheme);
        setupViews(builder);
        showCountdown();
    }

    public static final class Builder {
        public boolean cancelable = true;
        @Nullable
        public String title = "";
        @Nullable
        public String description = "";


        @Nullable
        public Activity activity;
        @Nullable
        public String firstLabel = "";
        @Nullable
        public String secondLabel = "";
        @Nullable
        public Function0<Unit> onCancelListener;
        @Nullable
        public Function0<Unit> onButton2Listener;
        @Nullable
        public Function0<Unit> onButton1Listener;


        @NonNull
        public final CountdownDialog.Builder withOnCancelListener(@NonNull Function0<Unit> onCancelListener) {
            Intrinsics.checkNotNullParameter(onCancelListener, "onClickListener");
            this.onCancelListener = onCancelListener;
            return this;
        }

        public final boolean isCancelable() {
            return this.cancelable;
        }

        @NonNull
        public final CountdownDialog.Builder withCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public final void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        @Nullable
        public final String getDescription() {
            return this.description;
        }

        public final void setDescription(@Nullable String description) {
            this.description = description;
        }

        @NonNull
        public final CountdownDialog.Builder withDescription(@Nullable String description) {
            this.description = description;
            return this;
        }

        @Nullable
        public final Activity getActivity() {
            return this.activity;
        }

        public final void setActivity(@Nullable Activity activity) {
            this.activity = activity;
        }

        @Nullable
        public final String getFirstLabel() {
            return this.firstLabel;
        }

        public final void setFirstLabel(@Nullable String firstLabel) {
            this.firstLabel = firstLabel;
        }

        @Nullable
        public final String getSecondLabel() {
            return this.secondLabel;
        }

        public final void setSecondLabel(@Nullable String secondLabel) {
            this.secondLabel = secondLabel;
        }

        @Nullable
        public final Function0<Unit> getOnCancelListener() {
            return this.onCancelListener;
        }

        public final void setOnCancelListener(@Nullable Function0<Unit> onClickListener) {
            this.onCancelListener = onClickListener;
        }

        @Nullable
        public final Function0<Unit> getOnButton2Listener() {
            return this.onButton2Listener;
        }

        public final void setOnButton2Listener(@Nullable Function0<Unit> onClickListener) {
            this.onButton2Listener = onClickListener;
        }

        @Nullable
        public final Function0<Unit> getOnButton1Listener() {
            return this.onButton1Listener;
        }

        public final void setOnButton1Listener(@Nullable Function0<Unit> onClickListener) {
            this.onButton1Listener = onClickListener;
        }

        @NonNull
        public final CountdownDialog.Builder withOnButton1Listener(@NonNull Function0<Unit> onButton1Listener) {
            Intrinsics.checkNotNullParameter(onButton1Listener, "onClickListener");
            this.onButton1Listener = onButton1Listener;
            return this;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        @NonNull
        public final CountdownDialog.Builder withTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        @NonNull
        public final CountdownDialog.Builder withOnButton2Listener(@NonNull Function0<Unit> onClickListener) {
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.onButton2Listener = onClickListener;
            return this;
        }


        @NonNull
        public final CountdownDialog build(@NonNull Activity context) {
            Intrinsics.checkNotNullParameter(context, "activity");
            activity = context;
            return new CountdownDialog(this);
        }
    }
}
