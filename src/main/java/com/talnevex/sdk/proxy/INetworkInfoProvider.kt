/*
 * Supplies the network type that ProxyClient lowercases into a header.
 */
package com.talnevex.sdk.proxy

interface INetworkInfoProvider {
    fun getNetworkType(): String
}
