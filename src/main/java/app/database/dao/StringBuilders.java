/*
 * Joins five strings onto a new builder from Room's StringUtil; a null part appends the text
 * "null".
 */
package app.database.dao;

import androidx.room.util.StringUtil;

public abstract class StringBuilders {
    public static StringBuilder buildString(String part1, String part2, String part3, String part4, String part5) {
        return StringUtil.newStringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }
}
