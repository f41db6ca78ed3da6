/*
 * MassiveException subtype with a fixed message reporting an expired application context.
 */
package com.talnevex.sdk.exceptions

class ContextExpiredException : MassiveException("Application context expired")
