/*
 * Opens an OkHttp WebSocket, so ProxyClient's connection creation can be substituted.
 */
package com.talnevex.sdk.proxy

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

interface IWebSocketFactory {
    fun create(
        client: OkHttpClient,
        request: Request,
        listener: WebSocketListener,
    ): WebSocket
}
