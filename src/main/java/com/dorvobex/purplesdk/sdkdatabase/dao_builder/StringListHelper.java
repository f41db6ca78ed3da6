/*
 * Appends the trimmed form of a string to a raw list. All three methods end in that one step, so
 * each call adds exactly one element.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public abstract class StringListHelper {
    public static void addTrimmedToList(String value, ArrayList list) {
        list.add(StringsKt.trim(value).toString());
    }

    public static void addSerializedToList(String value, ArrayList list) {
        addTrimmedToList(value, list);
    }

    public static void getSerializedFromList(String value, ArrayList list) {
        addTrimmedToList(value, list);
    }
}
