/*
 * Converts NwThrottling to and from a JSON object with three integer fields, sharing one Int
 * adapter. fromJson records in a bitmask which fields appeared. If all three appeared it calls the
 * primary constructor; otherwise it calls Kotlin's default-argument constructor, so absent fields
 * take NwThrottling's own defaults.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NwThrottlingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NwThrottling>() {
  /**
   * selectName returns indices into this list, so the order here must match the branches 0, 1 and
   * 2 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("maxConnections",
      "maxParallelConnections", "resetInterval")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxConnections")

  /**
   * Cached after the first reflective lookup; volatile so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<NwThrottling>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NwThrottling").append(')') }

  override fun fromJson(reader: JsonReader): NwThrottling {
    // Zero is only a placeholder: an absent field keeps its mask bit set and the constructor
    // substitutes the default.
    var maxConnections: Int? = 0
    var maxParallelConnections: Int? = 0
    var resetInterval: Int? = 0
    // All bits start set, meaning use the default. Bits 0, 1 and 2 are cleared as each field is
    // read, and a repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          maxConnections = this.intAdapter.fromJson(reader)
          if (maxConnections == null) {
            throw Util.unexpectedNull("maxConnections", "maxConnections", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          maxParallelConnections = this.intAdapter.fromJson(reader)
          if (maxParallelConnections == null) {
            throw Util.unexpectedNull("maxParallelConnections", "maxParallelConnections", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          resetInterval = this.intAdapter.fromJson(reader)
          if (resetInterval == null) {
            throw Util.unexpectedNull("resetInterval", "resetInterval", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all three leaves 0xfffffff8. With only maxConnections the mask is 0xfffffffe, so the
    // reflective path defaults the other two.
    return if (mask0 == 0xfffffff8.toInt()) {
      NwThrottling(
        maxConnections = maxConnections as Int,
        maxParallelConnections = maxParallelConnections as Int,
        resetInterval = resetInterval as Int,
      )
    } else {
      // The parameters are three field Ints, the mask Int, then the marker type that distinguishes
      // this constructor.
      val localConstructor = this.constructorRef ?:
          NwThrottling::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          maxConnections ,
          maxParallelConnections ,
          resetInterval ,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NwThrottling?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maxConnections")
    this.intAdapter.toJson(writer, value_.maxConnections)
    writer.name("maxParallelConnections")
    this.intAdapter.toJson(writer, value_.maxParallelConnections)
    writer.name("resetInterval")
    this.intAdapter.toJson(writer, value_.resetInterval)
    writer.endObject()
  }
}
