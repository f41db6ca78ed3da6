/*
 * MassiveException subtype carrying the fixed message for an unknown state.
 */
package com.talnevex.sdk.exceptions

class MassiveUnknownStateException : MassiveException("Unknown state")
