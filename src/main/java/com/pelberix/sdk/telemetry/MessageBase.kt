package com.pelberix.sdk.telemetry

/**
 * Base telemetry message holding a type, a name and a data map.
 */
open class MessageBase(val type: String, val name: String, val data: Map<String, Any>)
