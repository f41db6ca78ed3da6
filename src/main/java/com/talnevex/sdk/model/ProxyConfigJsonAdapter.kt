/*
 * Reads and writes ProxyConfig as a JSON object with a nested data object and a name string. It
 * delegates to Moshi adapters for ProxyData and String. Both fields are required, so no mask or
 * reflective constructor is needed.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProxyConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProxyConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "name")

  private val proxyDataAdapter: JsonAdapter<ProxyData> = moshi.adapter(ProxyData::class.java,
      emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProxyConfig").append(')') }

  override fun fromJson(reader: JsonReader): ProxyConfig {
    var `data`: ProxyData? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Errors report the property as data_ and the JSON key as data.
        0 -> `data` = this.proxyDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Absence is only detected after the whole object is consumed. An explicit null fails earlier,
    // inside the loop.
    reader.endObject()
    return ProxyConfig(
      data = `data` ?: throw Util.missingProperty("data_", "data", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * Passing null throws rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ProxyConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    this.proxyDataAdapter.toJson(writer, value_.`data`)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
