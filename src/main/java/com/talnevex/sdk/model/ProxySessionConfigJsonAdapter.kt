/*
 * Converts ProxySessionConfig to and from a JSON object of five integer fields through Moshi.
 * Reading matches each name against a prepared options list and records in a bit mask which fields
 * were seen. If all five were present it uses the primary constructor; otherwise it uses the
 * defaults constructor, found by reflection and cached. Writing emits all five fields in a fixed
 * order through the same integer adapter.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProxySessionConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProxySessionConfig>() {
  /**
   * selectName returns an index into this list, so its order must match the when branches in
   * fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("connectTimeout", "readTimeout",
      "writeTimeout", "monitorInterval", "activityTimeout")

  @Suppress("UNCHECKED_CAST")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "connectTimeout")

  /**
   * Filled on the first call that needs the defaults constructor and reused afterwards; two
   * threads racing on that first call may both perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ProxySessionConfig>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ProxySessionConfig").append(')') }


  @Suppress("RedundantNullableReturnType")
  override fun fromJson(reader: JsonReader): ProxySessionConfig {
    var connectTimeout: Int? = 0
    var readTimeout: Int? = 0
    var writeTimeout: Int? = 0
    var monitorInterval: Int? = 0
    var activityTimeout: Int? = 0
    // All bits start set, and each field read clears its own bit (0 to 4), so a set bit marks an
    // absent field; a repeated key overwrites the earlier value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here throws a JsonDataException via Util.unexpectedNull rather than falling
        // back to a default; the other four branches behave the same way.
        0 -> {
          // connectTimeout
          connectTimeout = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectTimeout",
              "connectTimeout", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // readTimeout
          readTimeout = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readTimeout",
              "readTimeout", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // writeTimeout
          writeTimeout = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("writeTimeout",
              "writeTimeout", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          // monitorInterval
          monitorInterval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monitorInterval",
              "monitorInterval", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          // activityTimeout
          activityTimeout = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityTimeout",
              "activityTimeout", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, meaning every field was present. With only
    // connectTimeout and readTimeout present, mask0 is 0xfffffffc, so the reflective path runs.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProxySessionConfig(
          connectTimeout = connectTimeout!!,
          readTimeout = readTimeout!!,
          writeTimeout = writeTimeout!!,
          monitorInterval = monitorInterval!!,
          activityTimeout = activityTimeout!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProxySessionConfig> = this.constructorRef ?:
          ProxySessionConfig::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask follows the five values so the defaults constructor uses its own default for each
      // field whose bit is still set, ignoring the 0 passed there; the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          connectTimeout, readTimeout, writeTimeout, monitorInterval, activityTimeout, mask0, null)
    }
  }

  /**
   * Writing needs a non-null value; nullable values must go through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ProxySessionConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connectTimeout")
    intAdapter.toJson(writer, value_.connectTimeout)
    writer.name("readTimeout")
    intAdapter.toJson(writer, value_.readTimeout)
    writer.name("writeTimeout")
    intAdapter.toJson(writer, value_.writeTimeout)
    writer.name("monitorInterval")
    intAdapter.toJson(writer, value_.monitorInterval)
    writer.name("activityTimeout")
    intAdapter.toJson(writer, value_.activityTimeout)
    writer.endObject()
  }
}
