/*
 * Appends start, middle and end to builder, writes one comma-separated placeholder per list
 * element into placeholderBuilder, and returns the element count.
 */
package app.database.dao;

import java.util.List;

import androidx.room.util.StringUtil;

public abstract class SqlStrings {
    public static int appendInClause(StringBuilder builder, String start, String middle, List list, StringBuilder placeholderBuilder, String end) {
        builder.append(start);
        builder.append(middle);
        int size = list.size();
        // A list of three writes ?,?,? and an empty list writes nothing.
        StringUtil.appendPlaceholders(placeholderBuilder, size);
        builder.append(end);

        return size;
    }
}
