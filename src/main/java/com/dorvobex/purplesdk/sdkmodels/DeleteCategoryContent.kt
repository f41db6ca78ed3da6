/*
 * Identifies content to remove from a category; only category_id may be omitted.
 */
package com.dorvobex.purplesdk.sdkmodels

data class DeleteCategoryContent(
    val category_id: String? = null,
    val content_id: String,
    val category_uId: Long
)
