/*
 * Carries the two required non-null ids for a category content deletion.
 */
package com.dorvobex.purplesdk.sdkmodels

data class DeleteCategoryContentReq(
    val category_id: String,
    val content_id: String,
)
