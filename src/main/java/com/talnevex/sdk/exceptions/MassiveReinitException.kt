/*
 * MassiveException subtype with a fixed message for reinitializing with another token.
 */
package com.talnevex.sdk.exceptions

class MassiveReinitException : MassiveException("Already initialized with a different API token")
