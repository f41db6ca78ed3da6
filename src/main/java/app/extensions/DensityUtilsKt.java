package app.extensions;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.DimenRes;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DensityUtilsKt {
    /**
     * Uses the system display metrics, not those of a specific context, so any per-context
     * configuration is not reflected.
     */
    public static final float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static final int dimenToPx(@NotNull Context context, @DimenRes int resId) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The dimension is truncated to an int before scaling. The +0.5f rounds the scaled product
        // to the nearest pixel.
        return (int) ((((int) context.getResources().getDimension(resId)) * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static final float pxToDp(float px) {
        // This is the inverse of dpToPx and uses the same system density.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
