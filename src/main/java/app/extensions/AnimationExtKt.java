/*
 * Slide-in and slide-out animations for a View, driven by its ViewPropertyAnimator and each ending
 * with a caller callback. Slide-ins move the view one full height or width off its resting place,
 * set its visibility to 0, and animate translation back to 0 with alpha 1. Slide-outs animate
 * translation away by that size with alpha 0, then set visibility to 4 before running the
 * callback. Most entries compare the current visibility with 0 first and skip both animation and
 * callback on a mismatch; slideInFromLeft has no such check.
 */
package app.extensions;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nAnimationExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AnimationExt.kt\ncom/alletec/player/extensions/AnimationExtKt\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,67:1\n255#2:68\n257#2,2:69\n255#2:71\n255#2:72\n257#2,2:73\n255#2:75\n257#2,2:76\n255#2:78\n278#2,2:79\n278#2,2:81\n278#2,2:83\n*S KotlinDebug\n*F\n+ 1 AnimationExt.kt\ncom/alletec/player/extensions/AnimationExtKt\n*L\n8#1:68\n10#1:69,2\n19#1:71\n29#1:72\n31#1:73,2\n40#1:75\n51#1:76,2\n60#1:78\n23#1:79,2\n44#1:81,2\n64#1:83,2\n*E\n")
public final class AnimationExtKt {
    /**
     * Durations in milliseconds given to setDuration: 400 for the side slide-ins, 300 for the
     * bottom slide-in and the left slide-out, and 200 for the bottom and right slide-outs.
     */
    private static final long ANIMATION_DURATION = 300;
    private static final long ANIMATION_DURATION_LONG = 400;
    private static final long ANIMATION_DURATION_SHORT = 200;

    public static final void slideInFromBottom(@NotNull View $this$slideInFromBottom, @NotNull Function0<Unit> animationEnd) {
        Intrinsics.checkNotNullParameter($this$slideInFromBottom, "<this>");
        Intrinsics.checkNotNullParameter(animationEnd, "animationEnd");
        // Returns at once if visibility already equals 0, the value this method sets, so the view
        // is not moved and animationEnd never runs.
        if (($this$slideInFromBottom.getVisibility() == 0 ? 1 : 0) != 0) {
            return;
        }
        // The offset uses the current laid-out height, so a view not yet measured has height 0 and
        // appears without sliding.
        $this$slideInFromBottom.setTranslationY($this$slideInFromBottom.getHeight());
        $this$slideInFromBottom.setVisibility(0);
        // withEndAction runs only when the animation ends normally; if it is cancelled,
        // animationEnd is skipped.
        $this$slideInFromBottom.animate().translationY(0.0f).alpha(1.0f).setDuration(ANIMATION_DURATION).withEndAction(() -> {
            runCallbackUp(animationEnd);
        });
    }

    public static final void runCallbackUp(Function0<Unit> $animationEnd) {
        $animationEnd.invoke();
    }

    public static final void slideOutDown(@NotNull View $this$slideOutDown, @NotNull Function0<Unit> animationEnd) {
        Intrinsics.checkNotNullParameter($this$slideOutDown, "<this>");
        Intrinsics.checkNotNullParameter(animationEnd, "animationEnd");
        // Animates only when visibility equals 0; otherwise neither the animation nor animationEnd
        // runs.
        if (($this$slideOutDown.getVisibility() == 0 ? 1 : 0) != 0) {
            $this$slideOutDown.animate().translationY($this$slideOutDown.getHeight()).alpha(0.0f).setDuration(ANIMATION_DURATION_SHORT).withEndAction(() -> {
                hideThenRunDown($this$slideOutDown, animationEnd);
            });
        }
    }

    public static final void hideThenRunDown(View $this_hideThenRunDown, Function0<Unit> $endAction) {
        // Setting visibility before the callback means the callback already sees the hidden state,
        // and a later slide-in passes its visibility check.
        $this_hideThenRunDown.setVisibility(4);
        $endAction.invoke();
    }

    public static final void slideOutLeft(@NotNull View $this$slideOutLeft, @NotNull Function0<Unit> animationEnd) {
        Intrinsics.checkNotNullParameter($this$slideOutLeft, "<this>");
        Intrinsics.checkNotNullParameter(animationEnd, "animationEnd");
        if (($this$slideOutLeft.getVisibility() == 0 ? 1 : 0) != 0) {
            // The view is left one width to the left after hiding; the slide-ins reset translation
            // before animating back.
            $this$slideOutLeft.animate().translationX(-(float) $this$slideOutLeft.getWidth()).alpha(0.0f).setDuration(ANIMATION_DURATION).withEndAction(() -> {
                hideThenRunLeft($this$slideOutLeft, animationEnd);
            });
        }
    }

    public static final void hideThenRunLeft(View $this_hideThenRunLeft, Function0<Unit> $callback) {
        $this_hideThenRunLeft.setVisibility(4);
        $callback.invoke();
    }

    public static final void slideOutRight(@NotNull View $this$slideOutRight, @NotNull Function0<Unit> animationEnd) {
        Intrinsics.checkNotNullParameter($this$slideOutRight, "<this>");
        Intrinsics.checkNotNullParameter(animationEnd, "animationEnd");
        if (($this$slideOutRight.getVisibility() == 0 ? 1 : 0) != 0) {
            $this$slideOutRight.animate().translationX($this$slideOutRight.getWidth()).alpha(0.0f).setDuration(ANIMATION_DURATION_SHORT).withEndAction(() -> {
                hideThenRunRight($this$slideOutRight, animationEnd);
            });
        }
    }

    public static final void hideThenRunRight(View $this_hideThenRunRight, Function0<Unit> $callback) {
        $this_hideThenRunRight.setVisibility(4);
        $callback.invoke();
    }

    public static final void slideInFromLeft(@NotNull View $this$slideInFromLeft, @NotNull Function0<Unit> animationEnd) {
        Intrinsics.checkNotNullParameter($this$slideInFromLeft, "<this>");
        Intrinsics.checkNotNullParameter(animationEnd, "animationEnd");
        // There is no visibility check here, so calling it on a view that is already showing jumps
        // it one width left and slides it back each time.
        $this$slideInFromLeft.setTranslationX(-(float) $this$slideInFromLeft.getWidth());
        $this$slideInFromLeft.setVisibility(0);
        $this$slideInFromLeft.animate().translationX(0.0f).alpha(1.0f).setDuration(ANIMATION_DURATION_LONG).withEndAction(() -> {
            runCallbackLeft(animationEnd);
        });
    }

    public static final void runCallbackLeft(Function0<Unit> $callback) {
        $callback.invoke();
    }

    public static final void slideInFromRight(@NotNull View $this$slideInFromRight, @NotNull Function0<Unit> animationEnd) {
        Intrinsics.checkNotNullParameter($this$slideInFromRight, "<this>");
        Intrinsics.checkNotNullParameter(animationEnd, "animationEnd");
        if (($this$slideInFromRight.getVisibility() == 0 ? 1 : 0) != 0) {
            return;
        }
        // The offset is the current width, so an unmeasured view with width 0 just appears in
        // place.
        $this$slideInFromRight.setTranslationX($this$slideInFromRight.getWidth());
        $this$slideInFromRight.setVisibility(0);
        $this$slideInFromRight.animate().translationX(0.0f).alpha(1.0f).setDuration(ANIMATION_DURATION_LONG).withEndAction(() -> {
            runCallbackRight(animationEnd);
        });
    }

    public static final void runCallbackRight(Function0<Unit> $callback) {
        $callback.invoke();
    }
}
