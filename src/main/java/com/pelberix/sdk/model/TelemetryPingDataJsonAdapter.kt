/*
 * Converts TelemetryPingData to and from a JSON object whose only known key is "interval", using
 * the Long adapter from Moshi for the value. Reading ignores unknown keys and keeps the last
 * "interval" if the key repeats. Writing emits exactly that one key.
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
internal class TelemetryPingDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TelemetryPingData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("interval")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "interval")

    override fun fromJson(reader: JsonReader): TelemetryPingData {
        var interval: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for interval throws here, naming both the property and the key,
                // instead of leaving the field unset.
                0 -> interval = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("interval", "interval", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only after endObject, so an object such as {"other":1} is read to the
        // end and then fails as a missing property.
        return TelemetryPingData(
            interval = interval ?: throw Util.missingProperty("interval", "interval", reader)
        )
    }

    override fun toJson(writer: JsonWriter, data: TelemetryPingData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interval")
        longAdapter.toJson(writer, data.interval)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TelemetryPingData)"
}
