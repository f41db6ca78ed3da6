/*
 * Base telemetry message: a type, a name and a payload map.
 */
package com.talnevex.sdk.telemetry

open class MessageBase(val type: String, val name: String, val data: Map<String,Any>) {}
