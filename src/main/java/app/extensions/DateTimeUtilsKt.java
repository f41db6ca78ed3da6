/*
 * Formats and parses times for guide, playback and list screens. Most formatters read the time
 * zone and the 12- or 24-hour choice from PreferenceStore on every call and build a fresh
 * SimpleDateFormat each time, so a changed setting takes effect on the next call. formatEpgDay and
 * formatRelativeDay both count calendar days through startOfDayMillis; formatEpgDay then builds
 * its text with formatTime or formatDateTime, and formatRelativeDay with formatTimeAgo. The parse
 * helpers return 0 for missing input, and parseDayMonthYear and parseUtcMillis pass parse failures
 * out through sneakyRethrow.
 */
package app.extensions;

import android.app.Activity;
import android.content.Context;

import com.example.purpleiptv.R;

import prefs.PrefKeys;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.alletec.player.utils.AppConfig;
import app.player.PreferenceStore;

public final class DateTimeUtilsKt {

    @NotNull
    public static final String formatEpgDay(long timeMillis) {
        // Compares local calendar days, including the year, so the label depends on calendar
        // days, not on a 24-hour distance.
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        // startOfDayMillis below resets this calendar's clock fields, so the day of year is read
        // before that call, and the label text later uses timeMillis rather than this calendar.
        calendar.setTimeInMillis(timeMillis);
        // 6 = Calendar.DAY_OF_YEAR
        int epgDay = calendar.get(6);
        int currentDay = Calendar.getInstance().get(6);
        // Positive diff means the programme day is earlier than today, and negative means later.
        // For example, a programme on the day before today gives diff 1, which is "Yesterday".
        int diff = (int) Math.round((startOfDayMillis(Calendar.getInstance()) - startOfDayMillis(calendar)) / 86400000.0);
        String programName;
        // Only diffs of -1, 0 and 1 get a word label; a gap of two or more days either way falls
        // through to the full date and time from formatDateTime.
        if (diff == -1) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // The time text uses the preference time zone and 12/24-hour setting, whereas the day
            // diff above is counted in the device default zone.
            programName = String.format(Locale.ENGLISH, "Tomorrow %s", Arrays.copyOf(new Object[]{formatTime(timeMillis, false)}, 1));
            Intrinsics.checkNotNullExpressionValue(programName, "format(...)");
        } else if (diff != 0) {
            if (diff != 1) {
                programName = formatDateTime(timeMillis);
            } else {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                programName = String.format(Locale.ENGLISH, "Yesterday %s", Arrays.copyOf(new Object[]{formatTime(timeMillis, false)}, 1));
                Intrinsics.checkNotNullExpressionValue(programName, "format(...)");
            }
        } else {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            programName = String.format(Locale.ENGLISH, "Today %s", Arrays.copyOf(new Object[]{formatTime(timeMillis, false)}, 1));
            Intrinsics.checkNotNullExpressionValue(programName, "format(...)");
        }
        // Debug message is built but never emitted.
        StringBuilder sb = new StringBuilder("format epg date >>  currentDay=");
        sb.append(currentDay);
        sb.append("  epgDay=");
        sb.append(epgDay);
        sb.append("  diff=");
        sb.append(diff);
        sb.append("   pref=");
        sb.append(programName);
        return programName;
    }

    @NotNull
    public static final String formatDurationHms(long millis) {
        // Fractions of a second are dropped: 3725900 ms gives 3725 s, which is 1 h 2 min 5 s and
        // prints "01:02:05".
        long totalSeconds = millis / 1000;
        int hours = (int) (totalSeconds / 3600);
        long secondsPerMinute = 60;
        int minutes = (int) ((totalSeconds % 3600) / secondsPerMinute);
        int seconds = (int) (totalSeconds % secondsPerMinute);
        String programName;
        // The hour field appears only when nonzero, so 65000 ms prints "01:05"; hours past 99
        // simply print with more digits.
        if (hours == 0) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            programName = String.format(Locale.ENGLISH, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
            Intrinsics.checkNotNullExpressionValue(programName, "format(...)");
        } else {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            programName = String.format(Locale.ENGLISH, "%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3));
            Intrinsics.checkNotNullExpressionValue(programName, "format(...)");
        }
        return programName;
    }

    @NotNull
    public static final String formatRelativeDay(long timeMillis, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeInMillis(timeMillis);
        // The day count compares local calendar days, including the year. A time two calendar
        // days back gives diff 2, even if it is under 48 hours ago.
        int diff = (int) Math.round((startOfDayMillis(Calendar.getInstance()) - startOfDayMillis(calendar)) / 86400000.0);
        String programName;
        // Today shows elapsed time through formatTimeAgo, any later day shows the upcoming string,
        // and each earlier day shows the whole-day count, so diff 3 passes 3 to days_ago.
        if (diff == 0) {
            programName = context.getString(R.string.today_with_time, formatTimeAgo(timeMillis, context));
            Intrinsics.checkNotNullExpressionValue(programName, "getString(...)");
        } else if (diff < 0) {
            programName = context.getString(R.string.upcoming);
            Intrinsics.checkNotNullExpressionValue(programName, "getString(...)");
        } else {
            programName = context.getString(R.string.days_ago, Integer.valueOf(diff));
            Intrinsics.checkNotNullExpressionValue(programName, "getString(...)");
        }
        return programName;
    }

    @NotNull
    public static final String formatDateTime(long timeMillis) {
        // The 24-hour pattern is chosen whenever the stored time-format setting contains "24"
        // anywhere; any other value gives the 12-hour pattern with an AM/PM marker.
        String pattern = StringsKt.contains(PreferenceStore.INSTANCE.getString(PrefKeys.KEY_SETTINGS_TIME_FORMAT, AppConfig.getDefaultTimeFormat()), "24", false) ? "dd MMM | HH:mm" : "dd MMM | hh:mm aa";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, currentLocale());
        // TimeZone.getTimeZone falls back to GMT for an unrecognised ID, so a stored zone it does
        // not know still formats, in GMT.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(PreferenceStore.INSTANCE.getString(PrefKeys.KEY_SETTINGS_TIME_ZONE, AppConfig.getDefaultTimeZone())));
        String format = simpleDateFormat.format(Long.valueOf(timeMillis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    @NotNull
    public static final String formatDaysCount(long millis) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // toDays truncates, so 36 hours gives "1 day(s)"; with no locale argument the number is
        // formatted in the default locale.
        String format = String.format("%d day(s)", Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toDays(millis))}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    @NotNull
    public static final String formatDurationHm(long millis) {
        String str;
        // Adding one minute before truncating makes the shown minutes one more than the whole
        // minutes elapsed: 30 min gives "31 min", 0 ms gives "01 min", and 59 min 30 s becomes
        // 60.5 min, shown as "01:00 hour(s)".
        long rounded = millis + 60000;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        if (TimeUnit.MILLISECONDS.toHours(rounded) == 0) {
            // With zero hours the minutes are already under 60, so the remainder leaves them
            // unchanged; in the other branch it keeps only the minutes within the hour.
            str = String.format("%02d min", Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(rounded) % TimeUnit.HOURS.toMinutes(1))}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        } else {
            StringCompanionObject stringCompanion2 = StringCompanionObject.INSTANCE;
            String format = String.format(Locale.ENGLISH, "%02d:%02d hour(s)", Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(rounded)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(rounded) % TimeUnit.HOURS.toMinutes(1))}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            str = format;
        }
        return str;
    }

    @NotNull
    public static final String formatTime(long timeMillis, boolean lowercaseAmPm) {
        Locale currentLocale = currentLocale();
        // Same rule as formatDateTime: a stored format containing "24" selects HH:mm, anything
        // else hh:mm with the AM/PM marker.
        SimpleDateFormat simpleDateFormat = StringsKt.contains(PreferenceStore.INSTANCE.getString(PrefKeys.KEY_SETTINGS_TIME_FORMAT, AppConfig.getDefaultTimeFormat()), "24", false) ? new SimpleDateFormat("HH:mm", currentLocale) : new SimpleDateFormat("hh:mm aa", currentLocale);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(PreferenceStore.INSTANCE.getString(PrefKeys.KEY_SETTINGS_TIME_ZONE, AppConfig.getDefaultTimeZone())));
        String format = simpleDateFormat.format(Long.valueOf(timeMillis));
        // Lowercasing happens only when requested and the stored language is "en"; the replacement
        // is case-sensitive, so only the exact markers "AM" and "PM" change, turning "07:30 PM"
        // into "07:30 pm".
        if (!lowercaseAmPm || !Intrinsics.areEqual(currentLocale.getLanguage(), "en")) {
            Intrinsics.checkNotNull(format);
            return format;
        }
        Intrinsics.checkNotNull(format);
        return StringsKt.replace(StringsKt.replace(format, "AM", "am", false), "PM", "pm", false);
    }

    // Default-argument bridge: bit 0 of mask selects the default value for lowercaseAmPm.
    public static String formatTime$default(long timeMillis, boolean lowercaseAmPm, int mask, Object marker) {
        return formatTime(timeMillis, (mask & 1) != 0 ? false : lowercaseAmPm);
    }

    @NotNull
    public static final String formatTimeAgo(long timeMillis, @NotNull Context context) {
        String string;
        Intrinsics.checkNotNullParameter(context, "context");
        // Elapsed time from timeMillis until now.
        long currentTimeMillis = System.currentTimeMillis() - timeMillis;
        // Under one hour the text counts minutes, with 0 raised to 1 so a time 30 s ago reads as
        // one minute; from one hour on whole hours are shown, so 95 minutes reads as one hour.
        if (TimeUnit.MILLISECONDS.toHours(currentTimeMillis) == 0) {
            long minutes = TimeUnit.MILLISECONDS.toMinutes(currentTimeMillis) % TimeUnit.HOURS.toMinutes(1);
            if (minutes == 0) {
                minutes = 1;
            }
            string = context.getString(R.string.minutes_ago, Long.valueOf(minutes));
        } else {
            string = context.getString(R.string.hours_ago, Long.valueOf(TimeUnit.MILLISECONDS.toHours(currentTimeMillis)));
        }
        Intrinsics.checkNotNull(string);
        return string;
    }

    @NotNull
    public static final String convertDateFormat(@NotNull String str, @NotNull String inputFormat, @NotNull String outputFormat) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(inputFormat, "inputFormat");
        Intrinsics.checkNotNullParameter(outputFormat, "outputFormat");
        // The result starts as "" and is replaced only after a successful parse and format, so
        // unparseable text or an invalid pattern returns "" after the stack trace is printed.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = "";
        try {
            // Parsing uses the device default locale and zone, while output is rendered in the
            // preference zone, so the clock time shifts by the offset between those two zones.
            Date parse = new SimpleDateFormat(inputFormat, Locale.getDefault()).parse(str);
            if (parse != null) {
                DateFormat dateFormat = new SimpleDateFormat(outputFormat, Locale.getDefault());
                dateFormat.setTimeZone(TimeZone.getTimeZone(PreferenceStore.INSTANCE.getString(PrefKeys.KEY_SETTINGS_TIME_ZONE, AppConfig.getDefaultTimeZone())));
                String format = dateFormat.format(parse);
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                objectRef.element = format;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (String) objectRef.element;
    }

    @NotNull
    public static final Locale currentLocale() {
        // A new Locale is built on each call from the stored language code, defaulting to "en";
        // only the language is set, with no country.
        return new Locale(PreferenceStore.INSTANCE.getString(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, "en"));
    }

    public static final long parseIsoMillis(@Nullable String str) throws ParseException {
        // Null or empty input returns 0 without parsing; other unparseable text throws
        // ParseException to the caller.
        if (str == null || str.length() == 0) {
            return 0;
        }
        // The unquoted "+00:00" contains no pattern letters, so SimpleDateFormat matches it as
        // literal text; input must carry exactly that suffix, and the clock time is read in the
        // preference zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(PreferenceStore.INSTANCE.getString(PrefKeys.KEY_SETTINGS_TIME_ZONE, AppConfig.getDefaultTimeZone())));
        Date parsed = simpleDateFormat.parse(str);
        if (parsed != null) {
            return parsed.getTime();
        }
        return 0;
    }

    @NotNull
    public static final String formatDateShort(long timeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", currentLocale());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(PreferenceStore.INSTANCE.getString(PrefKeys.KEY_SETTINGS_TIME_ZONE, AppConfig.getDefaultTimeZone())));
        String format = simpleDateFormat.format(new Date(timeMillis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    @NotNull
    public static final String formatDayMonth(@NotNull Activity activity) {
        // The activity is only null-checked; the text is the current date as day and short month
        // in the preference zone.
        Intrinsics.checkNotNullParameter(activity, "<this>");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM", currentLocale());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(PreferenceStore.INSTANCE.getString(PrefKeys.KEY_SETTINGS_TIME_ZONE, AppConfig.getDefaultTimeZone())));
        String format = simpleDateFormat.format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    @NotNull
    public static final String formatWeekdayName(@NotNull Activity activity) {
        // As with formatDayMonth, the activity is only null-checked; this gives the abbreviated
        // weekday name of the current moment.
        Intrinsics.checkNotNullParameter(activity, "<this>");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE", currentLocale());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(PreferenceStore.INSTANCE.getString(PrefKeys.KEY_SETTINGS_TIME_ZONE, AppConfig.getDefaultTimeZone())));
        String format = simpleDateFormat.format(Calendar.getInstance().getTime());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    @Nullable
    public static final Date parseDayMonthYear(@NotNull String str) {
        // The try also covers the parameter check, so a failing check and the checked
        // ParseException from parse both leave through sneakyRethrow unchanged, although neither
        // is declared.
        try {
            Intrinsics.checkNotNullParameter(str, "<this>");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", currentLocale());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(PreferenceStore.INSTANCE.getString(PrefKeys.KEY_SETTINGS_TIME_ZONE, AppConfig.getDefaultTimeZone())));
            return simpleDateFormat.parse(str);
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    public static final long parseToMillis(@Nullable String str, @NotNull String inputDateFormat) throws ParseException {
        Intrinsics.checkNotNullParameter(inputDateFormat, "inputDateFormat");
        // Missing input, including the text "null" in any case, returns 0 before any pattern is
        // built; an invalid pattern throws IllegalArgumentException and a mismatch throws
        // ParseException.
        if (!StringExtKt.isEmptyOrNull(str)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(PreferenceStore.INSTANCE.getString(PrefKeys.KEY_SETTINGS_TIME_ZONE, AppConfig.getDefaultTimeZone())));
            Date parsed = simpleDateFormat.parse(str);
            if (parsed != null) {
                return parsed.getTime();
            }
        }
        return 0;
    }

    public static final long parseUtcMillis(@Nullable String str, @NotNull String inputDateFormat) {
        try {
            Intrinsics.checkNotNullParameter(inputDateFormat, "inputDateFormat");
            if (StringExtKt.isEmptyOrNull(str)) {
                return 0;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
            // Unlike parseToMillis, the text is read as UTC regardless of the stored or device
            // time zone.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Intrinsics.checkNotNull(str);
            Date parse = simpleDateFormat.parse(str);
            if (parse != null) {
                return parse.getTime();
            }
            return 0;
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    // Returns the local midnight at the start of the calendar's day.
    private static long startOfDayMillis(Calendar c) {
        // Mutates the passed calendar in place and works in that calendar's own zone, so callers
        // read any other field before this call, as formatEpgDay does with the day of year.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as it is; the RuntimeException
        // return type only lets callers write throw sneakyRethrow(...), and no value is ever
        // returned.
        throw (T) thrown;
    }
}
