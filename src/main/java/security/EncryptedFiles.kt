/*
 * Wraps files in Jetpack Security EncryptedFile streams using AES256-GCM with HKDF and 4 KB
 * segments, keyed by a master key alias held once in the companion. generateKey must succeed
 * before either open method is called, because both dereference the alias with !!.
 */
package security

import android.content.Context
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKeys
import de.blinkt.openvpn.core.VpnStatus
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
         * Stays null until MasterKeys.getOrCreate succeeds; hasKey reports exactly this.
         */
        private var key: String? = null

        @JvmStatic
        fun hasKey(): Boolean = key != null

        @Throws(IOException::class, GeneralSecurityException::class)
        @JvmStatic
        fun openInput(context: Context, inputFile: File): FileInputStream {
            // Throws NullPointerException when no key is set; the builder and stream calls may
            // throw the declared IOException or GeneralSecurityException.
            return EncryptedFile
                    .Builder(inputFile, context, key!!, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB)
                    .build()
                    .openFileInput()
        }

        @Throws(IOException::class, GeneralSecurityException::class)
        @JvmStatic
        fun openOutput(context: Context, outputFile: File): FileOutputStream {
            return EncryptedFile
                    .Builder(outputFile, context, key!!, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB)
                    .build()
                    .openFileOutput()
        }

        @JvmStatic
        fun generateKey() {
            try {
                // getOrCreate returns the alias of the Android Keystore master key and creates the
                // key only if it is absent, so repeated calls keep the same alias.
                key = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            } catch (e: GeneralSecurityException) {
                // On failure the error is only logged and key keeps its prior value.
                VpnStatus.logException("Could not initialise file encryption key.", e)
            } catch (e: IOException) {
                VpnStatus.logException("Could not initialise file encryption key.", e)
            }
        }
    }
}
