/*
 * Converts between dp and pixels and reads dimension resources as whole pixels. dpToPx and pxToDp
 * use the system display metrics rather than a context's and return unrounded floats, so
 * pxToDp(dpToPx(x)) gives back x up to float error.
 */
package app.extensions;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.DimenRes;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DensityUtilsKt {
    public static final float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static final int dimenToPx(@NotNull Context context, @DimenRes int resId) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The dimension is already in pixels. The +0.5f rounds it
        // to the nearest pixel.
        return (int) (context.getResources().getDimension(resId) + 0.5f);
    }

    public static final float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
