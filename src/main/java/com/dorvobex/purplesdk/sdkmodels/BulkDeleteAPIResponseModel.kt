/*
 * Result of a bulk delete: a nullable list of deleted history entries plus a nullable message.
 */
package com.dorvobex.purplesdk.sdkmodels

data class BulkDeleteAPIResponseModel(
    var deleted_entries: List<HistoryAPIResponseModel>?,
    var message: String?
)
