package com.talnevex.sdk.model

/**
 * The workers section of the remote config; a missing proxy means no proxy worker runs.
 */
data class Workers(val proxy: ProxyConfig?)
