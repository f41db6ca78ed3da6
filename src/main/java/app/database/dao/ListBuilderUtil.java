package app.database.dao;

import java.util.List;

import androidx.room.util.StringUtil;

public abstract class ListBuilderUtil {
    /* Appends one placeholder per list element, then the given SQL fragments in order. */
    public static int appendListSize(List list, StringBuilder sb, String suffix, String clause, String nextClause, String tail) {
        int size = list.size();
        // Placeholders must come before the suffix so the bind indexes line up with the list
        // elements.
        StringUtil.appendPlaceholders(sb, size);
        sb.append(suffix);
        sb.append(clause);
        sb.append(nextClause);
        sb.append(tail);
        return size;
    }
}
