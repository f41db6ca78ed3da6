/*
 * Null-tolerant string helpers for display text. Most treat null, empty and the text "null" in any
 * letter case as missing and either substitute a fallback or report the value as absent; the rest
 * split time, hyphenated or path strings and reformat the pieces, halve a rating, or hide an empty
 * TextView. isEmptyOrNull is also what the date parsing helpers use to decide when to return 0.
 */
package app.extensions;

import android.widget.TextView;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nStringExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 StringExt.kt\ncom/alletec/player/extensions/StringExtKt\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,102:1\n257#2,2:103\n*S KotlinDebug\n*F\n+ 1 StringExt.kt\ncom/alletec/player/extensions/StringExtKt\n*L\n101#1:103,2\n*E\n"})
public final class StringExtKt {
    public static final boolean isEmptyOrNull(@Nullable String str) {
        return str == null || str.length() == 0 || StringsKt.equals(str, "null", true);
    }

    @NotNull
    public static final String emptyIfNull(@Nullable String str) {
        return (str == null || str.length() == 0 || StringsKt.equals(str, "null", true)) ? "" : str;
    }

    @NotNull
    public static final String uncategorizedIfNull(@Nullable String str) {
        return (str == null || str.length() == 0 || StringsKt.equals(str, "null", true)) ? "Uncategorized" : str;
    }

    @NotNull
    public static final String toSafeString(@Nullable Object value) {
        try {
            // A null value throws NullPointerException here, which the catch turns into "", as it
            // does for any exception thrown by toString.
            String text = value.toString();
            return (text.length() <= 0 || StringsKt.equals(text, "null", true)) ? "" : text;
        } catch (Exception unused) {
            return "";
        }
    }

    @NotNull
    public static final String withSeparator(@Nullable String str) {
        // A missing value yields "" with no separator, so callers can append the result
        // unconditionally.
        return (str == null || str.length() == 0 || StringsKt.equals(str, "null", true)) ? "" : "   |   ".concat(str);
    }

    public static final void hideIfEmpty(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        CharSequence text = textView.getText();
        // Only null or empty text changes the view's visibility; whitespace or the text "null"
        // leaves it as it is, and nothing here makes the view visible again.
        if (text == null || text.length() == 0) {
            textView.setVisibility(8);
        }
    }

    @NotNull
    public static final String orDefault(@Nullable String str, @NotNull Function0<String> defaultValue) {
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        // The supplier runs only when the value is missing, so the default is computed lazily.
        return (str == null || str.length() == 0 || StringsKt.equals(str, "null", true)) ? defaultValue.invoke() : str;
    }

    public static final boolean isNullString(@Nullable String str) {
        return str == null || StringsKt.equals(str, "null", true);
    }

    public static final boolean isNullOrNul(@Nullable String str) {
        // Unlike isEmptyOrNull this also matches "nul" in any case, and empty text is caught by
        // the equality check.
        return str == null || StringsKt.equals(str, "null", true) || StringsKt.equals(str, "nul", true) || Intrinsics.areEqual(str, "");
    }

    @NotNull
    public static final String orNotAvailable(@Nullable String str) {
        // Only null and empty map to "N/A"; the text "null" is returned unchanged.
        return (str == null || str.length() == 0) ? "N/A" : str;
    }

    @NotNull
    public static final String formatHoursMinutes(@Nullable String str) {
        if (str == null) return "";
        // "1:45" splits into 1 and 45 and becomes "1h 45m"; parts after the second are dropped, so
        // "1:45:30" also gives "1h 45m".
        List parts = StringsKt.split(str, new String[]{":"}, false, 0);
        if (parts.size() > 1) {
            str = ((String)parts.get(0)) + "h " + ((String)parts.get(1)) + "m";
        } else {
            if (str.length() == 0 || StringsKt.equals(str, "null", true)) {
                str = "";
            }
        }
        return str;
    }

    @NotNull
    public static final String formatRuntime(@Nullable String str) {
        if (str == null) return "";
        List parts = StringsKt.split(str, new String[]{":"}, false, 0);
        if (parts.size() > 1) {
            // An hour part of exactly "00" is left out: "00:45" gives "45m", while "0:45" gives
            // "0h 45m".
            if (Intrinsics.areEqual(parts.get(0), "00")) {
                str = parts.get(1) + "m";
            } else {
                str = ((String)parts.get(0)) + "h " + ((String)parts.get(1)) + "m";
            }
        } else {
            if (str.length() == 0 || StringsKt.equals(str, "null", true)) {
                str = "";
            }
        }
        return str;
    }

    @NotNull
    public static final String buildPosterUrl(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Keeps only the text after the last slash, so a path or full URL reduces to a file name
        // appended to a fixed image base URL; input with no slash is appended whole, and empty
        // input yields the base alone.
        List parts = StringsKt.split(str, new String[]{"/"}, false, 0);
        if (!((Collection)parts).isEmpty()) {
            return "https://www.themoviedb.org/t/p/w227_and_h127_bestv2/" + parts.get(parts.size() - 1);
        }
        return "";
    }

    @NotNull
    public static final String formatRatingHalf(@Nullable String str) {
        if (StringExtKt.isEmptyOrNull(str)) return "0";
        try {
            Intrinsics.checkNotNull(str);
            // A comma decimal mark is accepted, so "7,8" becomes 7.8 and is halved to "3.9"; text
            // that still fails to parse gives "0".
            str = StringsKt.replace(str, ",", ".", false);
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            str = String.format(Locale.ENGLISH, "%.1f", Arrays.copyOf(new Object[]{Double.parseDouble(str) / 2}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "format(...)");
            return str;
        }
        catch (NumberFormatException numberFormatException) {
            return "0";
        }
    }

    @NotNull
    public static final String firstPart(@Nullable String str) {
        if (str == null) return "";
        // Keeps the text before the first hyphen, so "12-B" gives "12"; input without a hyphen is
        // returned as is, unless it is empty or "null", which gives "".
        List parts = StringsKt.split(str, new String[]{"-"}, false, 0);
        if (parts.size() > 1) {
            str = (String)parts.get(0);
        } else {
            if (str.length() == 0 || StringsKt.equals(str, "null", true)) {
                str = "";
            }
        }
        return str;
    }
}
