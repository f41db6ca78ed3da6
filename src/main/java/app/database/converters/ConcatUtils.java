package app.database.converters;

public abstract class ConcatUtils {
    /**
     * Both TableInfo values are appended through their toString; a null appends the text "null".
     */
    public static String concat(String prefix, androidx.room.util.TableInfo first, String separator, androidx.room.util.TableInfo second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }
}
