/*
 * Reads and writes TelemetryInputModel as a JSON object with the keys "@timestamp", "info" and
 * "data", and hands each value to an adapter taken from the Moshi instance at construction.
 * fromJson accepts the keys in any order, keeps the last value of a repeated key and skips unknown
 * keys. It checks the required fields only after endObject. toJson writes the keys in that same
 * fixed order.
 */
package com.pelberix.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "DEPRECATION_ERROR",
    "unused",
    "RedundantVisibilityModifier",
    "RedundantInternalModifier",
    "RedundantInternalModifier",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
internal class TelemetryInputModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TelemetryInputModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("@timestamp", "info", "data")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")
    private val telemetryInfoAdapter: JsonAdapter<TelemetryInfo> = moshi.adapter(TelemetryInfo::class.java, emptySet(),
        "info")
    private val nullableMapOfStringNullableAnyAdapter:
            JsonAdapter<Map<String, Any?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): TelemetryInputModel {
        var timestamp: Long? = null
        var info: TelemetryInfo? = null
        var data: Map<String, Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                    "@timestamp", reader)
                1 -> info = telemetryInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info",
                    reader)
                // There is no null check here, so an explicit JSON null and an absent "data" key
                // both leave data null, which the model accepts.
                2 -> data = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is present but null has already thrown as unexpectedNull, so only a key that
        // is absent throws missingProperty here.
        return TelemetryInputModel(
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "@timestamp", reader),
            info = info ?: throw Util.missingProperty("info", "info", reader),
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: TelemetryInputModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("@timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("info")
        telemetryInfoAdapter.toJson(writer, value.info)
        writer.name("data")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TelemetryInputModel)"
}
