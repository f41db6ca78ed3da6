/*
 * Appends four strings to a StringBuilder in argument order, piecing SQL text together.
 */
package app.database.dao;

public abstract class SqlAppendHelper {

    public static void appendParts(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

}
