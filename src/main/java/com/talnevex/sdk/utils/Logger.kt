/*
 * Gives the SDK one static logging entry point with tagged and untagged overloads at debug, info,
 * warn and error levels; none of the methods writes anything.
 */
package com.talnevex.sdk.utils

/**
 * Custom internal [Logger] class used throughout the SDK. Its output is disabled.
 */
internal class Logger {

  companion object {

    private const val TAG = "MSV"

    /**
     * Builds "[tag] msg" text; the tagged methods call it but drop the returned string.
     */
    private fun compose(tag: String, msg: String): String {
      return "[$tag] $msg"
    }

    /**
     * The Throwable passed to any overload is never read, and the untagged overloads ignore their
     * message too.
     */
    fun d(msg: String, e: Throwable) {
    }

    fun e(msg: String, e: Throwable) {
    }

    fun i(tag: String, msg: String) {
      compose(tag, msg)
    }

    fun w(tag: String, msg: String) {
      compose(tag, msg)
    }

    fun d(tag: String, msg: String) {
      compose(tag, msg)
    }

    fun e(tag: String, msg: String) {
      compose(tag, msg)
    }

    fun d(tag: String, msg: String, e: Throwable) {
      compose(tag, msg)
    }

    fun e(tag: String, msg: String, e: Throwable) {
      compose(tag, msg)
    }

    fun i(msg: String) {
    }

    fun w(msg: String) {
    }

    fun d(msg: String) {
    }

    fun e(msg: String) {
    }
  }
}
