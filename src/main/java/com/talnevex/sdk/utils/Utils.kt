/*
 * Finds an enum constant by exact name; null or no match gives null.
 */
package com.talnevex.sdk.utils

internal inline fun <reified T : Enum<T>> enumValueOfOrNull(name: String?): T? =
  name?.let { enumValues<T>().firstOrNull { it.name == name } }
