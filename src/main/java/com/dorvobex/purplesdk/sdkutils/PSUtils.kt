/*
 * Creates empty files with unique names in the app's code cache directory, such as temp files for
 * API responses.
 */
package com.dorvobex.purplesdk.sdkutils

import android.content.Context
import androidx.annotation.Keep
import java.io.File

object PSUtils {


    @JvmStatic
    fun createApiResponseFile(context: Context): File {
        return createSafeTempFile(context, "api_response_", ".tmp")
    }

    @Keep
    fun createSafeTempFile(context: Context, prefix: String, suffix: String): File {
        val safeDir = context.codeCacheDir
        safeDir.mkdirs()
        // The name joins prefix, nanoTime, "_", thread id and suffix; a leftover file of that name
        // is deleted first.
        val file = File(
            safeDir,
            prefix + System.nanoTime() + "_" + Thread.currentThread().id + suffix
        )
        if (file.exists()) file.delete()
        file.createNewFile()
        return file
    }
}
