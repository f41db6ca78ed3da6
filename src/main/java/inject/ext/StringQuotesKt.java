/*
 * Removes one pair of enclosing double quotes when the string has at least two characters and both
 * its first and last are '"'; anything else is returned unchanged. Example: a quoted abc becomes
 * abc, two quotes alone become "", and a single quote character stays.
 */
package inject.ext;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class StringQuotesKt {
    @NotNull
    public static final String unquote(@NotNull String str) {
        String unquoted;
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (str.length() <= 1 || StringsKt.first(str) != '\"' || StringsKt.last(str) != '\"') {
            return str;
        }
        // Only one layer is removed, so text wrapped in two quotes on each side keeps one on each
        // side.
        unquoted = str.substring(1, StringsKt.getLastIndex(str));
        Intrinsics.checkNotNullExpressionValue(unquoted, "this as java.lang.String…ing(startIndex, endIndex)");
        return unquoted;
    }
}
