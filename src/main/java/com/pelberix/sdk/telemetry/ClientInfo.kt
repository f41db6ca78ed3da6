/*
 * Product and distribution ids, sent in each ping's app section.
 */
package com.pelberix.sdk.telemetry

data class ClientInfo(val productId: String, val distId: String)
