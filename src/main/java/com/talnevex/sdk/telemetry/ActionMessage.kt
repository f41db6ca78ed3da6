/*
 * Builds an Info-level Action message whose payload is msg merged with data; a "msg" key in data
 * replaces the msg argument.
 */
package com.talnevex.sdk.telemetry

internal class ActionMessage (
    msg: String,
    data: Map<String, Any>? = null
) : MessageBase (
    "Info",
    "Action",
    mapOf("msg" to msg) + (data ?: emptyMap())
)
