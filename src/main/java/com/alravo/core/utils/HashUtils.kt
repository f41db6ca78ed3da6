package com.alravo.core.utils

import com.alravo.core.download.Md5Util
import java.security.MessageDigest

/** A segment's content hash as peers exchange it: the MD5 of its bytes in lowercase hex. */
object HashUtils {
    /**
     * Returns null, not an exception, when hashing fails.
     */
    @JvmStatic
    fun computeHash(data: ByteArray): String? =
        runCatching { Md5Util.toHex(MessageDigest.getInstance("MD5").digest(data)) }.getOrNull()
}
