/*
 * MassiveException subtype carrying the fixed message for an internal error.
 */
package com.talnevex.sdk.exceptions

class MassiveInternalError : MassiveException("Internal error")
