/*
 * Converts TelemetryPingData to and from a JSON object holding a single "interval" number. Reading
 * walks the object's names, stores the interval when it is matched and skips any other name, then
 * builds the data only once the object closes. Writing emits that one field through the shared
 * Long adapter.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TelemetryPingDataJsonAdapter(moshi: Moshi) : JsonAdapter<TelemetryPingData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("interval")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "interval")

  override fun toString(): String = "GeneratedJsonAdapter(TelemetryPingData)"

  override fun fromJson(reader: JsonReader): TelemetryPingData {
    var interval: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for interval throws at once rather than leaving the field unset.
        0 -> interval = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval",
            "interval", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TelemetryPingData(
        interval = interval ?: throw Util.missingProperty("interval", "interval", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TelemetryPingData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("interval")
    longAdapter.toJson(writer, value_.interval)
    writer.endObject()
  }
}
