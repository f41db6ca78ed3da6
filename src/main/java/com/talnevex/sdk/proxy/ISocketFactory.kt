/*
 * Creates java.net.Socket instances, so socket construction can be replaced.
 */
package com.talnevex.sdk.proxy

import java.net.Socket

interface ISocketFactory {
    fun createSocket(): Socket
}
