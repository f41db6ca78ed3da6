package inject.ext;

import rv.NonNull;

import ws.StringsKt;

import yp.Intrinsics;

public final class StringQuotesKt {
    @NonNull
    public static final String unquote(@NonNull String str) {
        String unquoted;
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Strings of length 0 or 1, including a lone quote character, come back unchanged.
        if (str.length() <= 1 || StringsKt.A7(str) != '\"' || StringsKt.Z7(str) != '\"') {
            return str;
        }
        unquoted = str.substring(1, StringsKt.C3(str));
        Intrinsics.checkNotNullExpressionValue(unquoted, "this as java.lang.String…ing(startIndex, endIndex)");
        return unquoted;
    }
}
