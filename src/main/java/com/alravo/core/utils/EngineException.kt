/*
 * Engine error type offering the usual constructors: empty, message, cause, or message with cause.
 */
package com.alravo.core.utils

class EngineException : Exception {
    constructor() : super()
    constructor(s: String?) : super(s)
    constructor(cause: Throwable?) : super(cause)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
