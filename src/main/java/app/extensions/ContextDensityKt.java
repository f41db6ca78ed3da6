/*
 * Converts a dp count to whole pixels using the context's display density, truncating toward zero:
 * 10 dp at density 2.75 gives 27.
 */
package app.extensions;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ContextDensityKt {
    public static final int dpToPxFromContext(int dp, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return (int) (((float) dp) * context.getResources().getDisplayMetrics().density);
    }
}
