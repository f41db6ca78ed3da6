package com.alravo.core.segment

import com.alravo.core.p2p.PieceExt
import java.io.InputStream

/**
 * A media segment as the engine loads, caches and shares it: its number, id, level and URL, and
 * what its HTTP or peer load gave (status, content type, bytes or stream).
 */
open class SegmentBase @JvmOverloads constructor(
    val SN: Long,
    val segId: String,
    val level: Int,
    url: String,
    var ext: PieceExt? = null,
) {
    val urlString: String = url
    var headers: Map<String, String>? = null
    var statusCode: Int = 0
    open var contentType: String = ""
    var contentLength: Long = 0
    var stream: InputStream? = null
    var timestamp: Long = System.currentTimeMillis()
    /**
     * Taken from ext once at construction. Setting ext later does not change it.
     */
    var hash: String? = ext?.hash

    var buffer: ByteArray? = null
        set(value) {
            // Storing bytes refreshes timestamp, so expiry counts from the last buffer set.
            field = value
            timestamp = System.currentTimeMillis()
        }

    val bufLength: Long
        get() = buffer?.size?.toLong() ?: 0L

    /** A live segment kept longer than this is no longer served to peers. */
    fun isExpired(): Boolean = System.currentTimeMillis() - timestamp > EXPIRE_MS

    companion object {
        /**
         * 5 × 60 × 1000 = 300000 ms, five minutes.
         */
        const val EXPIRE_MS = 5 * 60 * 1000L
    }
}
