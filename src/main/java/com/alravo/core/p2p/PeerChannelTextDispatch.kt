/*
 * Task that parses received text as a JSON object for the listener, turning a null parse result
 * into an empty object.
 */
package com.alravo.core.p2p

import com.google.gson.JsonObject
import com.alravo.core.utils.JsonUtil

internal class PeerChannelTextDispatch(private val peer: PeerChannel, private val msg: String) :
    () -> Unit {
    override operator fun invoke() {
        peer.listener?.run {
            val msgObj = JsonUtil.fromJson<JsonObject?>(msg, JsonObject::class.java)
            didReceiveJSONMessage(msgObj ?: JsonObject())
        }
    }
}
