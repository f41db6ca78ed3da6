/*
 * Converts RemoteConfig to and from JSON with Moshi. The constructor resolves one adapter per
 * value shape once, and both directions reuse them. fromJson gathers the fields into locals while
 * it streams the object, then builds the data class once the object is closed. toJson writes every
 * property under its JSON name in a fixed order.
 */
package com.pelberix.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RemoteConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteConfig>() {
  /**
   * The position of each name here is the index selectName returns. The when branches in fromJson
   * depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "productId",
      "distId", "logoUrl", "clientId", "workers", "featureFlags")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "productId")

  /**
   * A single adapter serves both the workers and the featureFlags maps. Map values come back as
   * whatever Moshi produces for untyped JSON.
   */
  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "workersConfig")

  /**
   * A property that appears more than once keeps its last value. The nullable fields stay null
   * when absent or explicitly null.
   */
  public override fun fromJson(reader: JsonReader): RemoteConfig {
    var description: String? = null
    var productId: String? = null
    var distId: String? = null
    var logoUrl: String? = null
    var clientId: String? = null
    var workersConfig: Map<String, Any?>? = null
    var featureFlags: Map<String, Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = nullableStringAdapter.fromJson(reader)
        // For a required field, an explicit JSON null fails at once. An absent field fails only
        // later, when the object is built.
        1 -> productId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("productId", "productId", reader)
        2 -> distId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("distId", "distId", reader)
        3 -> logoUrl = nullableStringAdapter.fromJson(reader)
        4 -> clientId = nullableStringAdapter.fromJson(reader)
        // The JSON key "workers" feeds the workersConfig property.
        5 -> workersConfig = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        6 -> featureFlags = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes only the name, so the value must be consumed too before hasNext
          // looks at the next property.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run after endObject. A payload lacking productId or distId is
    // therefore read to its end before it throws.
    return RemoteConfig(
        description = description,
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        distId = distId ?: throw Util.missingProperty("distId", "distId", reader),
        logoUrl = logoUrl,
        clientId = clientId,
        workersConfig = workersConfig,
        featureFlags = featureFlags
    )
  }

  /**
   * All seven names are written for each value, nullable ones included. The nullable adapters emit
   * a null for them, and whether that null shows in the output is up to the writer.
   */
  public override fun toJson(writer: JsonWriter, value_: RemoteConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("distId")
    stringAdapter.toJson(writer, value_.distId)
    writer.name("logoUrl")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("clientId")
    nullableStringAdapter.toJson(writer, value_.clientId)
    writer.name("workers")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.workersConfig)
    writer.name("featureFlags")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.featureFlags)
    writer.endObject()
  }

  /**
   * The capacity passed to buildString only sizes the buffer and has no effect on the resulting
   * text.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RemoteConfig").append(')')
  }
}
