/*
 * A static logging facade. The tag-taking overloads build a "[tag] msg" string and drop it, and
 * the tag-less overloads have empty bodies.
 */
package com.pelberix.sdk.utils

// Log output is disabled; the methods only accept and discard their arguments.
class Logger {
  companion object {
    private const val TAG = "MSV"

    fun d(msg: String) {
    }

    fun e(msg: String) {
    }

    fun i(msg: String) {
    }

    fun w(msg: String) {
    }

    fun d(tag: String, msg: String) {
      composeLog(tag, msg)
    }

    fun e(tag: String, msg: String) {
      composeLog(tag, msg)
    }

    fun i(tag: String, msg: String) {
      composeLog(tag, msg)
    }

    fun w(tag: String, msg: String) {
      composeLog(tag, msg)
    }

    fun d(tag: String, msg: String, e: Throwable) {
      composeLog(tag, msg)
    }

    fun e(tag: String, msg: String, e: Throwable) {
      composeLog(tag, msg)
    }

    fun d(msg: String, e: Throwable) {
    }

    fun e(msg: String, e: Throwable) {
    }

    /**
     * Returns the formatted line, but every caller ignores the result.
     */
    private fun composeLog(tag: String, msg: String): String {
      return "[$tag] $msg"
    }
  }
}
