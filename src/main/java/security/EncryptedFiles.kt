package security

import android.content.Context
import da.a_2
import da.c_2
import de.blinkt.openvpn.core.r_2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * Opens encrypted file streams. The key alias is shared by all callers
 * and is set by [generateKey].
 */

class EncryptedFiles private constructor() {

    companion object {
        /**
         * The alias is null until generateKey succeeds; if generation throws, it stays null.
         */
        private var key: String? = null

        @JvmStatic
        fun hasKey(): Boolean = key != null

        @Throws(IOException::class, GeneralSecurityException::class)
        @JvmStatic
        fun openInput(context: Context, inputFile: File): FileInputStream {
            // Throws NullPointerException when no key alias has been set, so callers should check
            // hasKey first.
            return a_2
                    .a_3(inputFile, context, key!!, a_2.d_2.AES256_GCM_HKDF_4KB)
                    .a()
                    .a()
        }

        @Throws(IOException::class, GeneralSecurityException::class)
        @JvmStatic
        fun openOutput(context: Context, outputFile: File): FileOutputStream {
            return a_2
                    .a_3(outputFile, context, key!!, a_2.d_2.AES256_GCM_HKDF_4KB)
                    .a()
                    .b()
        }

        @JvmStatic
        fun generateKey() {
            try {
                // Failures are logged and swallowed, so callers learn of them only through hasKey.
                key = c_2.c(c_2.e)
            } catch (e: GeneralSecurityException) {
                r_2.v("Could not initialise file encryption key.", e)
            } catch (e: IOException) {
                r_2.v("Could not initialise file encryption key.", e)
            }
        }
    }
}
