/*
 * Converts Telemetry, whose two Int properties can be left out of the JSON, to and from a JSON
 * object. fromJson records which keys it saw by clearing bits in a mask. If both keys were
 * present, it calls the constructor directly. Otherwise it calls the synthetic defaults
 * constructor by reflection so the missing values take their defaults. That reflective constructor
 * is looked up once and cached in a volatile field that later calls reuse.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TelemetryJsonAdapter(moshi: Moshi) : JsonAdapter<Telemetry>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "minReconnectInterval",
      "maxReconnectInterval")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "minReconnectInterval")

  @Volatile
  private var constructorRef: Constructor<Telemetry>? = null

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Telemetry").append(')') }

  public override fun fromJson(reader: JsonReader): Telemetry {
    // Zero is only a placeholder: if a key is absent, its mask bit stays set and the defaults
    // constructor ignores this value.
    var minReconnectInterval: Int = 0
    var maxReconnectInterval: Int = 0
    // -1 sets every bit; bit 0 stands for minReconnectInterval not yet read and bit 1 for
    // maxReconnectInterval.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            minReconnectInterval =
                intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minReconnectInterval",
                "minReconnectInterval", reader)
            // Clears bit 0; if only this key appears, mask0 ends as 0xFFFFFFFE.
            mask0 = mask0 and 0x0000_0001.inv()
        }
        1 -> {
            maxReconnectInterval =
                intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxReconnectInterval",
                "maxReconnectInterval", reader)
            mask0 = mask0 and 0x0000_0002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC means both low bits are cleared, so both keys were read. JSON with only
    // minReconnectInterval leaves 0xFFFFFFFE and goes down the reflective path.
    return if (mask0 == 0xFFFF_FFFC.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Telemetry(
          minReconnectInterval = minReconnectInterval,
          maxReconnectInterval = maxReconnectInterval
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, passing the mask and a null marker
      val localConstructor: Constructor<Telemetry> = this.constructorRef ?:
          Telemetry::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the synthetic signature: the two values, the mask, then null for the
      // marker parameter. Each set bit makes Kotlin use the default for that position.
      localConstructor.newInstance(
          minReconnectInterval,
          maxReconnectInterval,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Telemetry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both intervals are always written, including values that came from defaults during parsing.
    writer.beginObject()
    writer.name("minReconnectInterval")
    intAdapter.toJson(writer, value_.minReconnectInterval)
    writer.name("maxReconnectInterval")
    intAdapter.toJson(writer, value_.maxReconnectInterval)
    writer.endObject()
  }
}
