/*
 * Reads and writes TelemetryPingInfo as a flat JSON object of five string fields. One String
 * adapter serves all five fields, and the options table maps each JSON name to an index that
 * selectName returns. Reading keeps each value in a nullable local until the object ends, then
 * requires every one. Writing emits the fields in declaration order.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TelemetryPingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TelemetryPingInfo>() {
  /**
   * The order here sets the indices in the when below, from anonId at 0 to sessionId at 4.
   * Reordering one without the other would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("anonId", "productId", "version",
      "variant", "sessionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "anonId")

  override fun toString(): String = "GeneratedJsonAdapter(TelemetryPingInfo)"

  override fun fromJson(reader: JsonReader): TelemetryPingInfo {
    var anonId: String? = null
    var productId: String? = null
    var version: String? = null
    var variant: String? = null
    var sessionId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Every branch throws on an explicit JSON null. A repeated name simply overwrites the
        // earlier value.
        0 -> anonId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anonId",
            "anonId", reader)
        1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)
        2 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        3 -> variant = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variant",
            "variant", reader)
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
    // Any field still null here was absent from the input. The first missing one in this order is
    // the one reported, so an object lacking both version and sessionId fails on version.
    return TelemetryPingInfo(
        anonId = anonId ?: throw Util.missingProperty("anonId", "anonId", reader),
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        variant = variant ?: throw Util.missingProperty("variant", "variant", reader),
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TelemetryPingInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("anonId")
    stringAdapter.toJson(writer, value_.anonId)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("variant")
    stringAdapter.toJson(writer, value_.variant)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.endObject()
  }
}
