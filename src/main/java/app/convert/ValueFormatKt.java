/*
 * Halves a nullable Long in double and formats it with one decimal through StringFormatKt; null
 * gives "". Example: 3 becomes "1.5" and 4 becomes "2.0", with the decimal mark taken from the
 * default locale.
 */
package app.convert;

import kotlin.jvm.internal.StringCompanionObject;

public abstract class ValueFormatKt {
    public static final String formatHalfValue(Long value) {
        String str;
        if (value == null) {
            str = "";
        } else {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            str = StringFormatKt.format(new Object[]{Double.valueOf(((double) value.longValue()) / 2.0d)}, 1, "%.1f", "format(...)");
        }
        return str;
    }
}
