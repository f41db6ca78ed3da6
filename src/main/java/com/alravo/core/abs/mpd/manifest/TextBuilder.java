package com.alravo.core.abs.mpd.manifest;

/** Appends the parts to the builder and returns its text (string concatenation as the engine writes it). */
public final class TextBuilder {
    private TextBuilder() {
    }

    /**
     * Appends to the caller's builder, so earlier content is kept. E.g. sb holding "a" with parts
     * 1 and "b" returns "a1b". A null part appends "null".
     */
    public static String build(StringBuilder sb, Object... parts) {
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String join(StringBuilder sb, Object... parts) {
        return build(sb, parts);
    }

    public static String append(StringBuilder sb, Object... parts) {
        return build(sb, parts);
    }
}
