/*
 * Maps TelemetryPingInputModel to JSON and back. The nested info object goes through
 * TelemetryPingInfo's adapter obtained from Moshi, and the data map goes through Moshi's adapter
 * for a map of String to Any. Timestamp and info are required on read, while data may be absent or
 * null and then stays null. Writing emits the names in the order @timestamp, info, data.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TelemetryPingInputModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<TelemetryPingInputModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("@timestamp", "info", "data")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  private val telemetryPingInfoAdapter: JsonAdapter<TelemetryPingInfo> =
      moshi.adapter(TelemetryPingInfo::class.java, emptySet(), "info")

  /**
   * This adapter is requested for MutableMap<String, Any>, so nested values come back as Moshi's
   * default types; for example, numbers are read as Double.
   */
  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
          Any::class.java), emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(TelemetryPingInputModel)"

  override fun fromJson(reader: JsonReader): TelemetryPingInputModel {
    var timestamp: Long? = null
    var info: TelemetryPingInfo? = null
    var data: Map<String, Any?>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "@timestamp", reader)
        1 -> info = telemetryPingInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info",
            "info", reader)
        // Unlike the other fields, a JSON null here is accepted and leaves data null, the same as
        // an absent key.
        2 -> data = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TelemetryPingInputModel(
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "@timestamp", reader),
        info = info ?: throw Util.missingProperty("info", "info", reader),
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: TelemetryPingInputModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("@timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("info")
    telemetryPingInfoAdapter.toJson(writer, value_.info)
    writer.name("data")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
