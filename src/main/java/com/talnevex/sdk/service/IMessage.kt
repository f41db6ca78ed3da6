/*
 * Exposes the integer code that message enums carry, compared against Message.what.
 */
package com.talnevex.sdk.service

internal interface IMessage {
    fun code(): Int
}
