/*
 * Routes incoming Messages, on the given Looper, to MassiveRemoteService handlers. Each message
 * must first carry the controller sender ID in its Bundle. Its what code is then matched against
 * the ClientMessage codes and passed to the matching service method. Unknown codes are logged and
 * handed to the base Handler. The service is held weakly, so messages that arrive after it has
 * been collected are dropped without any logging.
 */
package com.talnevex.sdk.service

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.talnevex.sdk.utils.Logger

import java.lang.ref.WeakReference

/**
 * The weak reference keeps queued messages from holding the service in memory.
 */
internal class MessageHandler(
    private val mService: WeakReference<MassiveRemoteService>,
    looper: Looper
) : Handler(looper) {

    /**
     * Returns false when the Bundle has no SENDER_ID, because the resulting null never equals the
     * constant.
     */
    private fun validateMessageSender(message: Message): Boolean {
        val senderID = message.data.getString(MessageKey.SENDER_ID.name)
        return senderID == ClientMessage.MSV_MESSAGE_CONTROLLER_SENDER
    }

    override fun handleMessage(msg: Message) {
        mService.get()?.let { service ->

            if (!validateMessageSender(msg)) {
                Logger.d(TAG, "Invalid message sender")
                return
            }

            Logger.d(TAG, "Received message ${msg.what}")

            when {
                // Passes the sender's reply Messenger, which may be null.
                msg.what == ClientMessage.REGISTER_CLIENT.code() -> {
                    service.registerClient(msg.replyTo)
                }

                msg.what == ClientMessage.START.code() -> {
                    service.handleStart(msg)
                }

                msg.what == ClientMessage.STOP.code() -> {
                    service.handleStop(msg)
                }

                msg.what == ClientMessage.GET_STATE.code() -> {
                    service.handleState(msg)
                }

                msg.what == ClientMessage.GET_USAGE.code() -> {
                    service.handleUsage(msg)
                }

                msg.what == ClientMessage.GET_TOTAL_USAGE.code() -> {
                    service.handleTotalUsage(msg)
                }

                else -> {
                    Logger.e(TAG, "Unexpected message ${msg.what}")
                    super.handleMessage(msg)
                }
            }
        }
    }

    companion object {
        private const val TAG = "MessageHandler"
    }
}
