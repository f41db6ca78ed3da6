/*
 * Normalises strings, treating null, empty and "null" in any case alike as empty. isValidJson in
 * JsonFieldReader relies on isEmptyOrNullText. lastSegment returns the final part of a string
 * split on " - " or ".".
 */
package app.convert;

import java.util.List;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringUtils {
    /**
     * Returns "" for null-like input. Otherwise it removes every space character anywhere, then
     * trims remaining characters up to ' ' from both ends. Example: " a b\t" becomes "ab".
     */
    public static final String trimWhitespace(String str) {
        String trimmed;
        if (str == null || str.length() == 0 || StringsKt.equals(str, "null", true)) {
            return "";
        }
        CharSequence withoutSpaces = StringsKt.replace(str, " ", "", false);
        // Trim control characters and whitespace (<= ' ') from both ends.
        int start = 0;
        int end = withoutSpaces.length() - 1;
        // startFound switches the loop from moving start forward to moving end back. For an
        // all-blank string, start passes end and subSequence gets an empty range, giving "".
        boolean startFound = false;
        while (start <= end) {
            boolean isTrimmable = Intrinsics.compare(withoutSpaces.charAt(!startFound ? start : end), 32) <= 0;
            if (!startFound) {
                if (!isTrimmable) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!isTrimmable) {
                    break;
                }
                end--;
            }
        }
        trimmed = withoutSpaces.subSequence(start, end + 1).toString();
        if (trimmed == null) {
            return "";
        }
        return trimmed;
    }

    /**
     * Gives "" for null, for a toString that is empty or "null" in any case, and for a toString
     * that throws.
     */
    public static final String toSafeString(Object obj) {
        String text;
        try {
            return (obj == null || (text = obj.toString()) == null || text.length() <= 0 || StringsKt.equals(text, "null", true)) ? "" : text;
        } catch (Exception unused) {
            return "";
        }
    }

    public static final String emptyIfNullText(String str) {
        if (str != null && str.length() != 0 && !StringsKt.equals(str, "null", true)) {
            return str;
        }
        return "";
    }

    public static final boolean isEmptyOrNullText(String str) {
        return str == null || str.length() == 0 || StringsKt.equals(str, "null", true);
    }

    /**
     * Returns the trimmed text after the last " - " if there is one, else the trimmed text after
     * the last ".", else str untouched. Example: "Show - Part 2" gives "Part 2", "clip.mp4" gives
     * "mp4", "a - " gives "", and " abc " stays " abc ".
     */
    public static final String lastSegment(String str) {
        if (str == null) {
            return "";
        }
        List dashParts = StringsKt.split(str, new String[]{" - "}, false, 0);
        if (dashParts.size() > 1) {
            return StringsKt.trim((String) dashParts.get(dashParts.size() - 1)).toString();
        }
        List dotParts = StringsKt.split(str, new String[]{"."}, false, 0);
        return dotParts.size() > 1 ? StringsKt.trim((String) dotParts.get(dotParts.size() - 1)).toString() : str;
    }

    /**
     * Unlike isEmptyOrNullText, an empty string returns false here.
     */
    public static final boolean isNullText(String str) {
        return str == null || StringsKt.equals(str, "null", true);
    }
}
