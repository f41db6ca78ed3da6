/*
 * Builds a table from Gson JsonToken ordinals to the case numbers 1 to 6 that isValidJsonStream
 * switches on.
 */
package app.convert;

import com.google.gson.stream.JsonToken;

// Ordinal lookup table for switching over JsonToken values.
public abstract class JsonTokenMappings {
    /**
     * Indexed by ordinal; tokens that are not listed, such as END_OBJECT, keep 0.
     */
    public static final int[] $SwitchMap$com$google$gson$stream$JsonToken;

    static {
        // The table is sized to the loaded enum, so every ordinal is a valid index. Each try lets
        // a NoSuchFieldError leave only its own slot at 0.
        int[] mapping = new int[JsonToken.values().length];
        try {
            mapping[JsonToken.BEGIN_OBJECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JsonToken.BEGIN_ARRAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JsonToken.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JsonToken.NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JsonToken.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JsonToken.NULL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$gson$stream$JsonToken = mapping;
    }
}
