/*
 * Numeric helpers for paging offsets, approximate count badges and halved star ratings.
 */
package app.extensions;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NumberFormatKt {
    public static final int pageToOffset(int page) {
        // Pages start at 1: page 1 gives offset 0 and page 3 gives 100.
        return (page - 1) * 50;
    }

    @NotNull
    public static final String formatCount(int count) {
        // Precision drops as the count grows: 7 gives "7", 47 gives "40+", 347 gives "300+" and
        // 1234 gives "1200+".
        return count < 10 ? String.valueOf(count) : count < 100 ? (count / 10) * 10 + "+" : count < 1000 ? (count / 50) * 50 + "+" : (count / 100) * 100 + "+";
    }

    @NotNull
    public static final String formatStars(@Nullable Long value) {
        if (value == null) {
            return "";
        }
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // With no locale argument the default locale sets the decimal mark, which may be a comma;
        // 7 gives 3.5.
        String format = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf((double) value.longValue() / 2)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }
}
