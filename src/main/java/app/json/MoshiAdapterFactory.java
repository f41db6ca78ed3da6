package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import zo.w1_2;

public abstract class MoshiAdapterFactory {
    /**
     * Looks up a Moshi adapter for type, passing fieldName through to that lookup.
     */
    public static JsonAdapter createAdapter(Moshi moshi, Class type, String fieldName) {
        JsonAdapter adapter = moshi.adapter(type, w1_2.k(), fieldName);
        return adapter;
    }
}
