/*
 * Pairs a record id and user_id with one nullable dns_url string.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

data class DnsId (
    val id: Int? = null,
    val user_id: String? = null,
    val dns_url: String? = null
)
