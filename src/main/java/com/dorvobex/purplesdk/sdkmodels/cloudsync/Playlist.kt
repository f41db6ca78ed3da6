/*
 * Holds one playlist record; every field is nullable and defaults to null, so any subset can be
 * passed by name.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

/**
 * dns_id holds a nested DnsId object, while the credentials and URLs are plain strings.
 */
data class Playlist(
    val id: Int?=null,
    val user_id: String?=null,
    val playlist_name: String?=null,
    val type: String?=null,
    val dns: String?=null,
    val dns_id: DnsId?=null,
    val username: String?=null,
    val password: String?=null,
    val reseller_code: String?=null,
    val m3u_url: String?=null,
    val epg: String?=null,
    val user_agent: String?=null,
    val status: Int?=null,
    val created_at: String?=null,
    val updated_at: String?=null,
    val deleted_at: String?=null
)
