/*
 * Filled once at class load with case numbers 1 to 10 for ten CurrentStatus constants, in the
 * order COMPLETED, FAILED, EXCEPTION, IO_EXCEPTION, XML_PULL_PARSER_EXCEPTION, then the five
 * FAILED_ variants; any other constant keeps 0, the default branch.
 */
package app.playlist;

import com.dorvobex.purplesdk.sdkparse.CurrentStatus;

// Maps CurrentStatus ordinals to switch case numbers
public abstract class CurrentStatusSwitchMap {
    public static final int[] $SwitchMap$com$purple$purplesdk$sdkparse$CurrentStatus;

    static {
        // Sized to the enum's constant count at run time, so every ordinal has a slot even if the
        // enum gains constants.
        int[] mapping = new int[CurrentStatus.values().length];
        // A constant missing from the enum at run time is skipped, leaving its case unreachable
        // rather than failing class initialisation.
        try {
            mapping[CurrentStatus.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CurrentStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CurrentStatus.EXCEPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CurrentStatus.IO_EXCEPTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CurrentStatus.XML_PULL_PARSER_EXCEPTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CurrentStatus.FAILED_DATES_EMPTY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CurrentStatus.FAILED_PARSING_EXCEPTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CurrentStatus.FAILED_STATUS_CODE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CurrentStatus.FAILED_RESPONSE_NULL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CurrentStatus.FAILED_URL_EMPTY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$purple$purplesdk$sdkparse$CurrentStatus = mapping;
    }
}
