package com.talnevex.sdk.model

import com.talnevex.sdk.utils.HashingUtils

/**
 * The partner's user id; only its hash, keyed with the config's hashing key, leaves the device.
 */
class UserId(private val value: String?) {
    val isPresent: Boolean
        get() = !value.isNullOrEmpty()

    /**
     * A null or empty id gives null instead of a hash of nothing.
     */
    fun getHashed(key: String): String? = value?.takeIf { it.isNotEmpty() }?.let { HashingUtils.hmacSha256(it, key) }
}
