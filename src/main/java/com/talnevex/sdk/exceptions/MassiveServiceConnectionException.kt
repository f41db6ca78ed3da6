/*
 * MassiveException subtype with a fixed message for a failed service connection.
 */
package com.talnevex.sdk.exceptions

class MassiveServiceConnectionException : MassiveException("Cannot establish service connection")
