/*
 * Checks whether an HTTP response holds usable JSON, and reads string or boolean fields from
 * org.json objects under shared null rules. Only status 200 or 401 can pass: an object passes
 * unless its user_info object has auth equal to 0, and an array passes only when non-empty.
 * extractValidJsonBody and isValidUserResponse apply this to whole text, while isValidJsonStream
 * streams a file and picks readAuthFlag or skipArrayAndCheckNonEmpty by the first token through
 * JsonTokenMappings.
 */
package app.convert;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.io.CloseableKt;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class JsonFieldReader {
    /**
     * Consumes one JSON object and returns false only when its user_info object has an integer
     * auth of 0. Example: {"user_info":{"auth":0}} gives false, while {"user_info":{"auth":2}} or
     * an object without user_info gives true. A user_info that isn't an object, or an auth that
     * can't be read as an int, makes the reader throw, and isValidJsonStream turns that into
     * false.
     */
    public static final boolean readAuthFlag(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        boolean authFlag = true;
        while (true) {
            if (!jsonReader.hasNext()) {
                break;
            }
            if (Intrinsics.areEqual(jsonReader.nextName(), "user_info")) {
                jsonReader.beginObject();
                while (true) {
                    if (!jsonReader.hasNext()) {
                        break;
                    }
                    if (Intrinsics.areEqual(jsonReader.nextName(), "auth")) {
                        // Any non-zero auth counts as true; the rest of user_info is then skipped
                        // so that endObject below can close it.
                        authFlag = jsonReader.nextInt() != 0;
                        // Skip the remaining fields of user_info.
                        while (jsonReader.hasNext()) {
                            try {
                                jsonReader.nextName();
                                jsonReader.skipValue();
                            } catch (Exception unused) {
                                break;
                            }
                        }
                        break;
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
            } else {
                jsonReader.skipValue();
            }
            if (!authFlag) {
                break;
            }
        }
        jsonReader.endObject();
        return authFlag;
    }

    /**
     * Skips every element of one array and reports whether there was at least one. Example: []
     * gives false and [{},3] gives true. The reader must stand at BEGIN_ARRAY, or beginArray
     * throws.
     */
    public static final boolean skipArrayAndCheckNonEmpty(JsonReader jsonReader) throws IOException {
        boolean nonEmpty = false;
        jsonReader.beginArray();
        if (jsonReader.hasNext()) {
            nonEmpty = true;
            jsonReader.skipValue();
            while (jsonReader.hasNext()) {
                jsonReader.skipValue();
            }
        }
        jsonReader.endArray();
        return nonEmpty;
    }

    /**
     * optStringUnlessHash, optBoolean and optMeaningfulString all read through this method, so
     * their treatment of empty and "null" values follows from it.
     */
    public static final String optStringOrEmpty(JSONObject json, String key) {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        String value = json.optString(key);
        // A missing key, an empty value and text matched against "null" by StringsKt.equals all give
        // "".
        return (value == null || value.length() == 0 || StringsKt.equals(value, "null", true)) ? "" : value;
    }

    /**
     * Returns the body text, or null when the status is not 200 or 401, when the JSON is an object
     * whose user_info.auth is 0, or when it is neither an object nor a non-empty array. Example:
     * 401 with {"user_info":{"auth":1}} returns the body, while {"user_info":{"auth":0}}, [] or a
     * bare number returns null. string() reads the whole body, so it can't be read again
     * afterwards.
     */
    public static final String extractValidJsonBody(ResponseBody responseBody, int statusCode) {
        try {
            Intrinsics.checkNotNullParameter(responseBody, "responseBody");
            if (statusCode == 200 || statusCode == 401) {
                String body = responseBody.string();
                try {
                    // Gson checks the shape, then org.json parses the same text again to read
                    // user_info; a parse failure or a non-integer auth lands in the empty catch
                    // and gives null.
                    JsonElement element = new JsonParser().parse(body);
                    if (element.isJsonObject()) {
                        JSONObject root = new JSONObject(body);
                        if (root.has("user_info")) {
                            if (root.get("user_info") instanceof JSONObject) {
                                JSONObject userInfo = root.getJSONObject("user_info");
                                if (userInfo.has("auth") && userInfo.getInt("auth") == 0) {
                                    return null;
                                }
                            }
                        }
                        return body;
                    }
                    if (element.isJsonArray() && new JSONArray(body).length() > 0) {
                        return body;
                    }
                } catch (Exception unused) {
                }
            }
            return null;
        } catch (Throwable th) {
            // A throwable raised outside the parse block, such as an IOException from string(),
            // leaves through rethrow instead of becoming null.
            throw rethrow(th);
        }
    }

    /**
     * Returns null when the key is absent or its value is exactly "#". A key that is present but
     * empty or "null" returns "" instead.
     */
    public static final String optStringUnlessHash(JSONObject json, String key) {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        if (!json.has(key)) {
            return null;
        }
        String value = optStringOrEmpty(json, key);
        if (Intrinsics.areEqual(value, "#")) {
            return null;
        }
        return value;
    }

    /**
     * Returns null when the key is absent or its value is "#", TRUE only for "true" in any case,
     * and FALSE otherwise. Example: "TRUE" gives TRUE, while "1" or "" gives FALSE.
     */
    public static final Boolean optBoolean(JSONObject json, String key) {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        if (!json.has(key)) {
            return null;
        }
        String value = optStringOrEmpty(json, key);
        if (Intrinsics.areEqual(value, "#")) {
            return null;
        }
        Intrinsics.checkNotNullParameter(value, "<this>");
        return Boolean.valueOf(StringsKt.equals(value, "true", true));
    }

    /**
     * Returns true only when Gson parses the text into some Object. Empty text and "null" in any
     * case are rejected before parsing, and any parse exception is printed and gives false.
     */
    public static final boolean isValidJson(String str) {
        Intrinsics.checkNotNullParameter(str, "jsonString");
        boolean valid = false;
        if (StringUtils.isEmptyOrNullText(str)) {
            return false;
        }
        try {
            // Lets the JSONException handler below compile.
            if (false) {
                throw (JSONException) null;
            }
            new Gson().fromJson(str, Object.class);
            valid = true;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;
    }

    /**
     * Uses isNull, which is true for an absent key and for JSON null, instead of optStringOrEmpty.
     * An empty string also gives null, but a string value "null" is returned as it is.
     */
    public static final String optNonEmptyString(JSONObject json, String key) {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        if (!json.isNull(key)) {
            String value = json.optString(key);
            Intrinsics.checkNotNull(value);
            if (value.length() > 0) {
                return value;
            }
        }
        return null;
    }

    /**
     * Inspects only the first JSON value in a UTF-8 file once the status is 200 or 401. Objects go
     * through readAuthFlag and arrays must be non-empty. Numbers and booleans pass, strings pass
     * unless blank, and JSON null fails. Unlike the checks on whole text, a top-level scalar can
     * pass here. Any exception or OutOfMemoryError gives false, and the opened reader is closed on
     * every path.
     */
    public static final boolean isValidJsonStream(FileInputStream fileInputStream, int statusCode) {
        Intrinsics.checkNotNullParameter(fileInputStream, "inputStream");
        if (statusCode != 200 && statusCode != 401) {
            return false;
        }
        try {
            JsonReader jsonReader = new JsonReader(new InputStreamReader(fileInputStream, Charsets.UTF_8));
            boolean result = true;
            try {
                jsonReader.setLenient(true);
                JsonToken token = jsonReader.peek();
                // Cases follow JsonTokenMappings (1 object, 2 array, 3 string, 4 number, 5
                // boolean, 6 null). An unmapped token such as END_DOCUMENT reads 0 and falls to
                // default, giving false.
                switch (token == null ? -1 : JsonTokenMappings.$SwitchMap$com$google$gson$stream$JsonToken[token.ordinal()]) {
                    case 6:
                        jsonReader.nextNull();
                        result = false;
                        break;
                    case 1:
                        result = readAuthFlag(jsonReader);
                        break;
                    case 4:
                        jsonReader.nextDouble();
                        break;
                    case 5:
                        jsonReader.nextBoolean();
                        break;
                    case 3:
                        String text = jsonReader.nextString();
                        Intrinsics.checkNotNullExpressionValue(text, "nextString(...)");
                        if (StringsKt.isBlank(text)) {
                            result = false;
                            break;
                        }
                        break;
                    case 2:
                        result = skipArrayAndCheckNonEmpty(jsonReader);
                        break;
                    default:
                        result = false;
                        break;
                }
            } catch (Throwable th) {
                CloseableKt.closeFinally(jsonReader, th);
                throw th;
            }
            CloseableKt.closeFinally(jsonReader, null);
            return result;
        } catch (OutOfMemoryError | Exception unused) {
            return false;
        }
    }

    /**
     * Returns null when the key is absent, its value is "#", or optStringOrEmpty gives "".
     * Example: "" or "NULL" gives null, and "abc" gives "abc".
     */
    public static final String optMeaningfulString(JSONObject json, String key) {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        if (!json.has(key)) {
            return null;
        }
        String value = optStringOrEmpty(json, key);
        if (Intrinsics.areEqual(value, "#") || value.length() <= 0) {
            return null;
        }
        return value;
    }

    /**
     * Applies the rules of extractValidJsonBody but returns a flag instead of the body. Here a
     * user_info that isn't an object, or an auth that isn't a number, throws inside the try and
     * gives false.
     */
    public static final boolean isValidUserResponse(int statusCode, String str) {
        Intrinsics.checkNotNullParameter(str, "res");
        if (statusCode != 200 && statusCode != 401) {
            return false;
        }
        try {
            JsonElement element = JsonParser.parseString(str);
            if (element.isJsonObject()) {
                JsonObject asJsonObject = element.getAsJsonObject();
                if (asJsonObject.has("user_info")) {
                    JsonObject userInfo = asJsonObject.getAsJsonObject("user_info");
                    if (userInfo.has("auth") && userInfo.get("auth").getAsInt() == 0) {
                        return false;
                    }
                }
                return true;
            }
            if (!element.isJsonArray() || element.getAsJsonArray().size() <= 0) {
                return false;
            }
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type parameter performs no check, so the original throwable is
        // thrown as it is. The RuntimeException return type only lets callers write throw
        // rethrow(th).
        throw (T) thrown;
    }
}
