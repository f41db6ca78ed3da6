/*
 * Holds the operating system release name and its SDK level.
 */
package com.pelberix.sdk.system

data class OSInfo(
    val version: String,
    val sdk: Int
)
