package app.database.converters;

public abstract class ConcatUtils {
    /**
     * Both g_2 values are appended through their toString; a null appends the text "null".
     */
    public static String concat(String prefix, z9.g_2 first, String separator, z9.g_2 second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }
}
