/*
 * Formats pattern with the first count entries of args through String.format in the default
 * locale, and throws with message as the name if the result is null.
 */
package app.convert;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringFormatKt {
    public static String format(Object[] args, int count, String pattern, String message) {
        String formatted = String.format(pattern, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, message);
        return formatted;
    }
}
