/*
 * Reads and writes TelemetryInputModel as a JSON object, passing each field to an adapter taken
 * from the Moshi instance. The Kotlin property timestamp uses the JSON key "@timestamp", so
 * options and toJson use that key, while error messages give both names. info is nested and parsed
 * through the TelemetryInfo adapter, so its own required-field checks apply inside. data is the
 * only field that may be absent or null.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TelemetryInputModelJsonAdapter(moshi: Moshi) : JsonAdapter<TelemetryInputModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "@timestamp",
      "info",
      "data")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  private val telemetryInfoAdapter: JsonAdapter<TelemetryInfo> = moshi.adapter(TelemetryInfo::class.java,
      emptySet(), "info")

  /**
   * Built for the parameterized Map<String, Any> type, so data can be any string-keyed JSON
   * object.
   */
  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "data")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TelemetryInputModel").append(')') }

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): TelemetryInputModel {
    var timestamp: Long? = null
    var info: TelemetryInfo? = null
    var data: Map<String, Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            timestamp =
                longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                "@timestamp", reader)
        }
        1 -> {
            info =
                telemetryInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info",
                reader)
        }
        // No null check: an explicit JSON null and a missing "data" key both leave data null.
        2 -> data = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only timestamp and info are required; a missing timestamp throws missingProperty citing the
    // JSON key "@timestamp".
    return TelemetryInputModel(
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "@timestamp", reader),
        info = info ?: throw Util.missingProperty("info", "info", reader),
        data = data
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TelemetryInputModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("@timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("info")
    telemetryInfoAdapter.toJson(writer, value_.info)
    // The "data" name is always written, and a null map is handed to the map adapter unchanged.
    writer.name("data")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
