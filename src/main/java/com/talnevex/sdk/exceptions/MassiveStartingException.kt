/*
 * MassiveException subtype with a fixed message for a start already running.
 */
package com.talnevex.sdk.exceptions

class MassiveStartingException : MassiveException("Already starting")
