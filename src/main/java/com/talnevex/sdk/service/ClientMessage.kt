/*
 * Request codes that MessageHandler matches against Message.what.
 */
package com.talnevex.sdk.service

internal enum class ClientMessage(private val code: Int): IMessage {
    REGISTER_CLIENT(0),
    START(1),
    STOP(2),
    GET_STATE(3),
    GET_USAGE(4),
    GET_TOTAL_USAGE(5);

    override fun code(): Int {
        return code
    }

    companion object {
        /**
         * MessageHandler ignores messages whose SENDER_ID differs from this.
         */
        const val MSV_MESSAGE_CONTROLLER_SENDER = "msv.controller"
    }
}
