package com.alravo.core.utils

import java.io.PrintWriter
import java.io.StringWriter

/** The throwable's stack trace as text, for the engine's error logs. */
val Throwable.stackTraceString: String
    get() = StringWriter().also { printStackTrace(PrintWriter(it)) }.toString()
