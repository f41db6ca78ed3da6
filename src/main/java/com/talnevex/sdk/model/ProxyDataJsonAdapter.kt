/*
 * Reads and writes ProxyData, delegating the endpoint map, the ping interval, the origin and the
 * nested session to their own Moshi adapters. Only pingInterval has a default, so the mask tracks
 * just that field. When it is absent, a cached default-argument constructor supplies 30.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProxyDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProxyData>() {
  /**
   * The index order here drives the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("endpoints", "pingInterval",
      "origin", "session")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "endpoints")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "pingInterval")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "origin")

  private val nullableProxySessionConfigAdapter: JsonAdapter<ProxySessionConfig?> =
      moshi.adapter(ProxySessionConfig::class.java, emptySet(), "session")

  @Volatile
  private var constructorRef: Constructor<ProxyData>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ProxyData").append(')') }

  override fun fromJson(reader: JsonReader): ProxyData {
    var endpoints: Map<String, String>? = null
    // Placeholder only; the constructor ignores it while mask bit 1 is set.
    var pingInterval: Int? = 0
    var origin: String? = null
    var session: ProxySessionConfig? = null
    // Only bit 1 is ever cleared, because pingInterval is the sole parameter with a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Unlike pingInterval, no bit is cleared here. A missing endpoints is instead caught when
        // the object is built.
        0 -> {
          endpoints = this.mapOfStringStringAdapter.fromJson(reader)
          if (endpoints == null) {
            throw Util.unexpectedNull("endpoints", "endpoints", reader)
          }
        }
        1 -> {
          pingInterval = this.intAdapter.fromJson(reader)
          if (pingInterval == null) {
            throw Util.unexpectedNull("pingInterval", "pingInterval", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // Explicit null is accepted here, and so is an absent key. Both leave origin null, and the
        // same holds for session.
        2 -> {
          origin = this.nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          session = this.nullableProxySessionConfigAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"endpoints":{"a":"b"},"pingInterval":10} the mask is 0xfffffffd and the direct call is
    // used. Without pingInterval it stays -1 and the reflective path yields 30.
    return if (mask0 == 0xfffffffd.toInt()) {
      ProxyData(
          endpoints = endpoints ?: throw Util.missingProperty("endpoints", "endpoints", reader),
          pingInterval = pingInterval as Int,
          origin = origin,
          session = session
      )
    } else {
      // The parameters are the four fields, the mask Int and the marker. The constructor is
      // resolved once and then reused.
      val localConstructor = this.constructorRef ?: ProxyData::class.java.getDeclaredConstructor(
          Map::class.java, Int::class.javaPrimitiveType, String::class.java,
          ProxySessionConfig::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          endpoints ?: throw Util.missingProperty("endpoints", "endpoints", reader),
          pingInterval ,
          origin,
          session,
          mask0,
          null
      )
    }
  }

  /**
   * Null origin and session are written as JSON nulls, so all four keys always appear.
   */
  override fun toJson(writer: JsonWriter, value_: ProxyData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("endpoints")
    this.mapOfStringStringAdapter.toJson(writer, value_.endpoints)
    writer.name("pingInterval")
    this.intAdapter.toJson(writer, value_.pingInterval)
    writer.name("origin")
    this.nullableStringAdapter.toJson(writer, value_.origin)
    writer.name("session")
    this.nullableProxySessionConfigAdapter.toJson(writer, value_.session)
    writer.endObject()
  }
}
