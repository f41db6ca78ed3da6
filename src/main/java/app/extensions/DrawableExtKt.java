/*
 * Loads a drawable resource through ResourcesCompat using the given Context's resources; the
 * DeviceRepository receiver is only checked for null. If ResourcesCompat returns null, the
 * not-null check throws instead of returning null.
 */
package app.extensions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import repository.DeviceRepository;

public final class DrawableExtKt {

    @NotNull
    public static final Drawable getDrawableFromRes(@NotNull DeviceRepository receiver, @NotNull Context context, int resId) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
        Intrinsics.checkNotNull(drawable);
        return drawable;
    }
}
