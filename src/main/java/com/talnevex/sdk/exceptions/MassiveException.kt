/*
 * Sealed base of these exceptions; each subclass passes one fixed message.
 */
package com.talnevex.sdk.exceptions

sealed class MassiveException(msg: String) : Exception(msg)
