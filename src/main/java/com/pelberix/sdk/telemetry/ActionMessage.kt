/*
 * Builds an Info/Action message from msg plus optional data; a "msg" key in data replaces msg.
 */
package com.pelberix.sdk.telemetry

class ActionMessage(msg: String, data: Map<String, Any>? = null) :
    MessageBase("Info", "Action",
        mapOf("msg" to msg) + (data ?: emptyMap()))
