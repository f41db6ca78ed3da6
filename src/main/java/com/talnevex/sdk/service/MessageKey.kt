/*
 * Names the Bundle keys; each key string is the constant's name.
 */
package com.talnevex.sdk.service

enum class MessageKey {
    COMMAND,
    TOKEN,
    USERID,
    FG_DATA,
    RESULT,
    SENDER_ID
}
