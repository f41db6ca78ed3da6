/*
 * Wraps one ContentHashModel, and content stays null when none is supplied.
 */
package com.dorvobex.purplesdk.sdkmodels

data class ContentHashesModel(
    val content: ContentHashModel? = null
)
