/*
 * Receives downloaded data as buffers, with a flag on the last one, plus error messages.
 */
package com.alravo.core.segment

import java.nio.ByteBuffer

interface ProgressListener {
    /**
     * 上报下载进度
     */
    fun update(buffer: ByteBuffer, isLast: Boolean, contentType: String)

    fun onError(msg: String)
}
