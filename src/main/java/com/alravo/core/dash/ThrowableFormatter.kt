package com.alravo.core.dash

import java.io.PrintWriter
import java.io.StringWriter

/** Writes a throwable's stack trace into the writer ThrowableUtils gave and returns the text. */
object ThrowableFormatter {
    @JvmStatic
    fun format(writer: StringWriter, e: Throwable): String {
        // The returned text also includes whatever the writer already held.
        e.printStackTrace(PrintWriter(writer))
        return writer.toString()
    }
}

fun StringWriter.format(e: Throwable): String = ThrowableFormatter.format(this, e)
