package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Moshi adapter for RemoteConfig. Unknown JSON keys are skipped. An explicit null for a non-null
 * field throws. Missing required strings throw, and missing defaulted objects fall back to
 * RemoteConfig's own defaults.
 */
class RemoteConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig>() {

    /**
     * Cached after the first reflective lookup. A race only repeats the lookup and stores an equal
     * constructor, so no lock is needed.
     */
    @Volatile
    private var constructorRef: Constructor<RemoteConfig>? = null

    /**
     * The order here fixes the indices returned by selectName, which the when branches in fromJson
     * match on. Reordering these names without updating the branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description", "hashingKey", "partnerId", "productId",
        "distId", "logoUrl", "workers", "throttling", "telemetry", "usage", "featureFlags"
    )

    /**
     * One adapter is shared by description and logoUrl. Both may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Shared by hashingKey, partnerId, productId and distId. A null result from it is rejected in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "hashingKey")

    private val nullableWorkersAdapter: JsonAdapter<Workers?> =
        moshi.adapter(Workers::class.java, emptySet(), "workers")

    private val throttlingAdapter: JsonAdapter<Throttling> =
        moshi.adapter(Throttling::class.java, emptySet(), "throttling")

    private val telemetryAdapter: JsonAdapter<Telemetry> =
        moshi.adapter(Telemetry::class.java, emptySet(), "telemetry")

    private val usageAdapter: JsonAdapter<Usage> =
        moshi.adapter(Usage::class.java, emptySet(), "usage")

    private val featureFlagsAdapter: JsonAdapter<FeatureFlags> =
        moshi.adapter(FeatureFlags::class.java, emptySet(), "featureFlags")

    /**
     * A null RemoteConfig is refused rather than written as JSON null. Every property is always
     * written, including nullable ones, which are written as null.
     */
    override fun toJson(writer: JsonWriter, value: RemoteConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("hashingKey")
        this.stringAdapter.toJson(writer, value.hashingKey)
        writer.name("partnerId")
        this.stringAdapter.toJson(writer, value.partnerId)
        writer.name("productId")
        this.stringAdapter.toJson(writer, value.productId)
        writer.name("distId")
        this.stringAdapter.toJson(writer, value.distId)
        writer.name("logoUrl")
        this.nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.name("workers")
        this.nullableWorkersAdapter.toJson(writer, value.workers)
        writer.name("throttling")
        this.throttlingAdapter.toJson(writer, value.throttling)
        writer.name("telemetry")
        this.telemetryAdapter.toJson(writer, value.telemetry)
        writer.name("usage")
        this.usageAdapter.toJson(writer, value.usage)
        writer.name("featureFlags")
        this.featureFlagsAdapter.toJson(writer, value.featureFlags)
        writer.endObject()
    }

    override fun toString(): String {
        val capacity = 34
        val builder = StringBuilder(capacity)
        return builder.append("GeneratedJsonAdapter(RemoteConfig)").toString()
    }

    /**
     * Each key is read at most once into a local. If a key appears twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader): RemoteConfig = try {
        reader.beginObject()
        var value: RemoteConfig
        // Bits are cleared for defaulted properties that were present in the JSON
        var mask0 = -1
        // Locals start as null, so after the loop null means absent (or explicitly null for the
        // nullable fields).
        var description: String? = null
        var hashingKey: String? = null
        var partnerId: String? = null
        var productId: String? = null
        var distId: String? = null
        var logoUrl: String? = null
        var workers: Workers? = null
        var throttling: Throttling? = null
        var telemetry: Telemetry? = null
        var usage: Usage? = null
        var featureFlags: FeatureFlags? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    continue
                }

                1 -> {
                    hashingKey = this.stringAdapter.fromJson(reader)
                    if (hashingKey == null) {
                        throw Util.unexpectedNull("hashingKey", "hashingKey", reader)
                    }
                }

                2 -> {
                    partnerId = this.stringAdapter.fromJson(reader)
                    if (partnerId == null) {
                        throw Util.unexpectedNull("partnerId", "partnerId", reader)
                    }
                }

                3 -> {
                    productId = this.stringAdapter.fromJson(reader)
                    if (productId == null) {
                        throw Util.unexpectedNull("productId", "productId", reader)
                    }
                }

                4 -> {
                    distId = this.stringAdapter.fromJson(reader)
                    if (distId == null) {
                        throw Util.unexpectedNull("distId", "distId", reader)
                    }
                }

                5 -> {
                    logoUrl = this.nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    workers = this.nullableWorkersAdapter.fromJson(reader)
                }

                7 -> {
                    throttling = this.throttlingAdapter.fromJson(reader)
                    if (throttling == null) {
                        throw Util.unexpectedNull(
                            "throttling",
                            "throttling",
                            reader
                        )
                    }
                    // Bit 7 marks throttling (constructor parameter 7) as supplied, so its default
                    // is not used.
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    telemetry = this.telemetryAdapter.fromJson(reader)
                    if (telemetry == null) {
                        throw Util.unexpectedNull("telemetry", "telemetry", reader)
                    }
                    // Bit 8 is for telemetry.
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    usage = this.usageAdapter.fromJson(reader)
                    if (usage == null) {
                        throw Util.unexpectedNull("usage", "usage", reader)
                    }
                    // Bit 9 is for usage.
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    featureFlags = this.featureFlagsAdapter.fromJson(reader)
                    if (featureFlags == null) {
                        throw Util.unexpectedNull(
                            "featureFlags",
                            "featureFlags",
                            reader
                        )
                    }
                    // Bit 10 is for featureFlags.
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
            }
        }
        reader.endObject()
        // -1921 is -1 with bits 7 to 10 cleared (0x780 = 1920). It means all four defaulted
        // objects were present, so the plain constructor can be called with no defaults involved.
        if (mask0 == -1921) {
            if (hashingKey == null) {
                throw Util.missingProperty("hashingKey", "hashingKey", reader)
            }
            if (partnerId == null) {
                throw Util.missingProperty("partnerId", "partnerId", reader)
            }
            if (productId == null) {
                throw Util.missingProperty("productId", "productId", reader)
            }
            if (distId == null) {
                throw Util.missingProperty("distId", "distId", reader)
            }
            value = RemoteConfig(
                description,
                hashingKey,
                partnerId,
                productId,
                distId,
                logoUrl,
                workers,
                throttling!!,
                telemetry!!,
                usage!!,
                featureFlags!!
            )
        } else {
            // Reached when at least one defaulted object is missing. This path uses the Kotlin
            // synthetic defaults constructor, which takes the mask and a marker after the real
            // parameters.
            var localConstructor =
                this.constructorRef
            if (localConstructor == null) {
                // The parameter list must match RemoteConfig's declared properties in order and
                // type, followed by an Int mask and the marker. Any change to RemoteConfig's
                // constructor must be mirrored here.
                localConstructor = RemoteConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Workers::class.java,
                    Throttling::class.java,
                    Telemetry::class.java,
                    Usage::class.java,
                    FeatureFlags::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The required strings have no defaults, so their absence fails even on the defaults
            // path.
            if (hashingKey == null) {
                throw Util.missingProperty("hashingKey", "hashingKey", reader)
            }
            if (partnerId == null) {
                throw Util.missingProperty("partnerId", "partnerId", reader)
            }
            if (productId == null) {
                throw Util.missingProperty("productId", "productId", reader)
            }
            if (distId == null) {
                throw Util.missingProperty("distId", "distId", reader)
            }
            val args = arrayOfNulls<Any>(13)
            args[0] = description
            args[1] = hashingKey
            args[2] = partnerId
            args[3] = productId
            args[4] = distId
            args[5] = logoUrl
            args[6] = workers
            // May still be null here. The constructor replaces it with the default because its
            // mask bit is still set.
            args[7] = throttling
            args[8] = telemetry
            args[9] = usage
            args[10] = featureFlags
            // Set bits tell the synthetic constructor which parameters to default. Only bits 7 to
            // 10 are ever cleared.
            args[11] = mask0
            // This slot is the marker argument, which is passed as null.
            args[12] = null
            value = localConstructor!!.newInstance(*args) as RemoteConfig
        }
        value
    } catch (e: Throwable) { rethrow(e) }
    /**
     * Rethrows the caught Throwable unchanged. JsonDataException from the Util helpers and
     * reflection errors both surface to the caller.
     */
    private fun rethrow(thrown: Throwable): Nothing { throw thrown }
}
