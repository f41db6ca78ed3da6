/*
 * MassiveException subtype with a fixed message for use before initialization.
 */
package com.talnevex.sdk.exceptions

class MassiveNotInitialized : MassiveException("Massive SDK is not initialized")
