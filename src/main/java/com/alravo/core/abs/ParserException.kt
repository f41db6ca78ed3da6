/*
 * IOException subtype for parse failures, offering the four usual message and cause constructor
 * combinations.
 */
package com.alravo.core.abs

import java.io.IOException

/**
 * Thrown when a parsing error occurs.
 */
class ParserException : IOException {

    constructor() : super()

    constructor(message: String) : super(message)

    constructor(cause: Throwable) : super(cause)


    constructor(message: String, cause: Throwable) : super(message, cause)

}
