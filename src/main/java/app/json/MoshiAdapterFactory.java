/*
 * Builds a Moshi adapter for a raw class with an empty set of qualifier annotations, passing the
 * field name through to Moshi.
 */
package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

public abstract class MoshiAdapterFactory {
    public static JsonAdapter createAdapter(Moshi moshi, Class type, String fieldName) {
        return moshi.adapter(type, SetsKt.emptySet(), fieldName);
    }
}
