/*
 * Moshi adapter that converts FeatureFlags to and from a JSON object. fromJson reads both booleans
 * through one shared Boolean adapter and skips unknown names. It records in a bit mask which
 * fields appeared. When both appeared it calls the constructor directly; otherwise it invokes the
 * defaults constructor by reflection and caches it after the first lookup. toJson always writes
 * both fields.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureFlagsJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureFlags>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fullReset", "detailedTelemetry")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "fullReset")

    /**
     * Volatile, so a constructor stored by one thread is seen by others; concurrent first calls
     * may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<FeatureFlags>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(FeatureFlags)"

    public override fun fromJson(reader: JsonReader): FeatureFlags {
        var fullReset: Boolean? = false
        var detailedTelemetry: Boolean? = false

        // All bits start set. Clearing bit 0 marks fullReset as read, and clearing bit 1 marks
        // detailedTelemetry. For the defaults constructor, a set bit means the declared default is
        // used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default.
                    fullReset = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullReset",
                        "fullReset", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    detailedTelemetry = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detailedTelemetry",
                        "detailedTelemetry", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If only fullReset is present, the mask is 0xfffffffe with bit 1 still set, so the
        // reflective path fills detailedTelemetry with its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FeatureFlags(
                fullReset = fullReset!!,
                detailedTelemetry = detailedTelemetry!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, which incurs boxing of intrinsics
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FeatureFlags> = this.constructorRef ?:
                FeatureFlags::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. The false placeholders for unread
            // fields are ignored because their mask bits are still set.
            return localConstructor.newInstance(fullReset,
                detailedTelemetry,
                mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: FeatureFlags?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fullReset")
        booleanAdapter.toJson(writer, value_.fullReset)
        writer.name("detailedTelemetry")
        booleanAdapter.toJson(writer, value_.detailedTelemetry)
        writer.endObject()
    }
}
