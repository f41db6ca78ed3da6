/*
 * Converts TelemetryPingInfo to and from a JSON object of five string fields, with one String
 * adapter from Moshi shared by every field. fromJson collects each value into a local nullable and
 * skips unknown keys. Only after the closing brace does it check that all five were present.
 * toJson writes the fields in a fixed order.
 */
package com.pelberix.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "DEPRECATION_ERROR",
    "unused",
    "RedundantVisibilityModifier",
    "RedundantInternalModifier",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
internal class TelemetryPingInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TelemetryPingInfo>() {
    /**
     * selectName returns the position in this list, so "anonId" is 0 and "sessionId" is 4;
     * reordering this list without the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("anonId", "productId", "version", "variant",
        "sessionId")
    /**
     * This one adapter is reused for all five fields, since each of them is a plain String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "anonId")

    override fun fromJson(reader: JsonReader): TelemetryPingInfo {
        var anonId: String? = null
        var productId: String? = null
        var version: String? = null
        var variant: String? = null
        var sessionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Any field given as JSON null throws at once with its property and key names,
                // instead of being caught later as missing.
                0 -> anonId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anonId", "anonId",
                    reader)
                1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                    "productId", reader)
                2 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
                    reader)
                3 -> variant = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variant", "variant",
                    reader)
                4 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
                    "sessionId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in this order, so the first absent field is the one reported; for
        // example, an object lacking both "version" and "variant" fails naming "version".
        return TelemetryPingInfo(
            anonId = anonId ?: throw Util.missingProperty("anonId", "anonId", reader),
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            variant = variant ?: throw Util.missingProperty("variant", "variant", reader),
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, info: TelemetryPingInfo?) {
        // Null is rejected, so a caller who needs to write a null ping info must wrap the adapter
        // with nullSafe().
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("anonId")
        stringAdapter.toJson(writer, info.anonId)
        writer.name("productId")
        stringAdapter.toJson(writer, info.productId)
        writer.name("version")
        stringAdapter.toJson(writer, info.version)
        writer.name("variant")
        stringAdapter.toJson(writer, info.variant)
        writer.name("sessionId")
        stringAdapter.toJson(writer, info.sessionId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TelemetryPingInfo)"
}
