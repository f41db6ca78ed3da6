/*
 * Pairs an immutable id with a name, both required and non-null.
 */
package com.dorvobex.purplesdk.sdkmodels

data class Keyword(
    val id: String,
    val name: String,
)
