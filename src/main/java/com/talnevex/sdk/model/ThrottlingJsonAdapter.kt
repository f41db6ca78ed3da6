/*
 * Reads and writes Throttling as an object with one "NW" member, using Moshi's adapter for
 * NwThrottling on the nested value. Unknown names are skipped, and writing always emits the NW
 * member.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ThrottlingJsonAdapter(moshi: Moshi) : JsonAdapter<Throttling>() {
  private val options: JsonReader.Options = JsonReader.Options.of("NW")

  private val nwThrottlingAdapter: JsonAdapter<NwThrottling> = moshi.adapter(NwThrottling::class.java,
      emptySet(), "nw")

  override fun toString(): String = "GeneratedJsonAdapter(Throttling)"

  override fun fromJson(reader: JsonReader): Throttling {
    var nw: NwThrottling? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "NW": null throws, whereas an absent NW is allowed.
        0 -> nw = nwThrottlingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nw", "NW",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With NW missing, the no-argument constructor applies the NwThrottling() default, so {} reads
    // as Throttling().
    return if (nw != null) {
      Throttling(
          nw = nw
      )
    } else {
      Throttling()
    }
  }

  override fun toJson(writer: JsonWriter, value_: Throttling?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("NW")
    nwThrottlingAdapter.toJson(writer, value_.nw)
    writer.endObject()
  }
}
