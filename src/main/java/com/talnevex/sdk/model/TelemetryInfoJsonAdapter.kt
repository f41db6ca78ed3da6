/*
 * Converts TelemetryInfo to and from a JSON object with one string key per constructor property.
 * fromJson matches each key against the precomputed options table, keeps its value in a nullable
 * local, and builds the object only after the whole JSON object has been read. A missing key and a
 * JSON null both fail, but at different moments and with different errors. toJson writes all seven
 * keys in a fixed order through the same shared string adapter.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TelemetryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TelemetryInfo>() {
  /**
   * Each name's position is the index selectName returns in fromJson, so this order must match the
   * when branches; for example, "productId" is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "type",
      "name",
      "anonId",
      "productId",
      "version",
      "variant",
      "sessionId")

  /**
   * All seven properties are String, so this one adapter is reused for every field in both
   * directions.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TelemetryInfo").append(')') }

  @Suppress("UNCHECKED_CAST")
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
      // Keys not listed in options give -1. A repeated key is read again and overwrites the
      // earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null fails at once with unexpectedNull instead of counting as absent, because
            // every property is non-null.
            type =
                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
            name =
                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
            anonId =
                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anonId", "anonId",
                reader)
        }
        3 -> {
            productId =
                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                "productId", reader)
        }
        4 -> {
            version =
                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
                reader)
        }
        5 -> {
            variant =
                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variant", "variant",
                reader)
        }
        6 -> {
            sessionId =
                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, after endObject. An object without "sessionId" reads
    // cleanly and then throws missingProperty for that name.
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

  public override fun toJson(writer: JsonWriter, value_: TelemetryInfo?) {
    // Null is rejected here, not written as JSON null, so nullable use needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written in declaration order; none can be null, so the output always has all
    // seven keys.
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
}
