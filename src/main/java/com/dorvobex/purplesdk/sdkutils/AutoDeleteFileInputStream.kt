package com.dorvobex.purplesdk.sdkutils

import java.io.File
import java.io.FileInputStream

/**
 * Reads a downloaded answer from its temporary file (PSUtils.createApiResponseFile) and deletes
 * the file once the reader closes it.
 */
class AutoDeleteFileInputStream(private val file: File) : FileInputStream(file) {
    override fun close() {
        try {
            super.close()
        } finally {
            // Runs even when super.close() throws, so the temporary file is removed either way.
            file.delete()
        }
    }
}
