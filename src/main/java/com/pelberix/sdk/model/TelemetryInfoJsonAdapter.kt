/*
 * Converts TelemetryInfo to and from JSON with Moshi, using one shared string adapter for all
 * seven fields. fromJson streams the object into nullable locals, then checks each one when it
 * constructs the class. toJson writes the fields back in declaration order. Every field is
 * required in both directions, so no JSON null is accepted or produced.
 */
package com.pelberix.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TelemetryInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TelemetryInfo>() {
  /**
   * selectName returns the index in this list, and the when branches map 0 to type through 6 to
   * sessionId in this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "anonId",
      "productId", "version", "variant", "sessionId")

  /**
   * One adapter serves all seven fields because each is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * A repeated key overwrites the earlier value. Unknown keys are ignored, so extra fields in the
   * payload do not cause a failure.
   */
  public override fun fromJson(reader: JsonReader): TelemetryInfo {
    var type: String? = null
    var name: String? = null
    var anonId: String? = null
    var productId: String? = null
    var version: String? = null
    var variant: String? = null
    var sessionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Explicit nulls are rejected here as the value is read, which reports the offending path
        // through the reader.
        0 -> type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> anonId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("anonId", "anonId", reader)
        3 -> productId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("productId", "productId", reader)
        4 -> version = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("version", "version", reader)
        5 -> variant = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("variant", "variant", reader)
        6 -> sessionId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the value left behind after skipName, so the loop stays aligned with the next
          // property.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent field throws in the order of the arguments below. With both type and name
    // missing, only type is reported.
    return TelemetryInfo(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        anonId = anonId ?: throw Util.missingProperty("anonId", "anonId", reader),
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        variant = variant ?: throw Util.missingProperty("variant", "variant", reader),
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader)
    )
  }

  /**
   * A null root value is refused; callers wanting null output must use a nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: TelemetryInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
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

  /**
   * The buffer size is only a capacity hint.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TelemetryInfo").append(')')
  }
}
