/*
 * Persists SDK settings as one Settings object in a DataStore file, and protects the API token
 * with an RSA key held in the Android Keystore. init must run first, because every accessor
 * dereferences mDataStore with !! and throws NullPointerException before then. Non-suspending
 * accessors block the caller with runBlocking, reading a snapshot with data.first() or changing
 * fields through updateData and copy. The token is encrypted on store and decrypted on read, and
 * failures in either direction become an empty string.
 */
package com.talnevex.sdk.system

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.talnevex.sdk.core.State
import com.talnevex.sdk.model.Settings
import com.talnevex.sdk.service.ForegroundServiceData
import java.security.KeyPairGenerator
import java.security.KeyStore
import javax.crypto.Cipher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

private const val KEY_STORE_ALIAS = "msv.private"

private const val SETTINGS_FILE_NAME = "settings.ds"

object SdkDataStore : IDataStore {

    /**
     * Set once by init and shared by all accessors; null until then.
     */
    private var mDataStore: DataStore<Settings>? = null

    /** The store made by init, for the Store* use cases. */
    internal fun store(): DataStore<Settings> = mDataStore!!

    /**
     * updateData applies updates one after another as read-modify-write, so concurrent additions
     * all count: a stored 100 plus value 50 becomes 150.
     */
    override suspend fun addTraffic(value: Long) {
        mDataStore!!.updateData {
            it.copy(trafficUsed = it.trafficUsed + value)
        }
    }

    /**
     * Can be called repeatedly: the key check runs each time, but only the first call creates the
     * DataStore, since one file needs a single DataStore instance. Later calls keep the first
     * store and ignore their coroutineContext.
     */
    fun init(context: Context, coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()) {
        createKeyPair(context)

        if (mDataStore == null) {
            mDataStore = DataStoreFactory.create(
                serializer = SettingsSerializer(coroutineContext),
                produceFile = { context.applicationContext.dataStoreFile("settings.ds") },
            )
        }
    }

    /**
     * Emits on each emission of the stored Settings, so updates to other fields can repeat the
     * same value.
     */
    override suspend fun getTraffic(): Flow<Long> {
        return mDataStore!!.data.map { it.trafficUsed }
    }

    /**
     * Blocks until updateData has written the file; every setter below follows this pattern.
     */
    override fun storeState(state: State) {
        runBlocking {
            mDataStore!!.updateData {
                it.copy(state = state)
            }
        }
    }

    /**
     * Before any write, and when the file cannot be deserialized, this comes from the serializer's
     * default Settings().
     */
    override val state: State get() {
        return runBlocking {
            mDataStore!!.data.first().state
        }
    }

    override fun storeUserId(id: String) {
        runBlocking {
            mDataStore!!.updateData {
                it.copy(userId = id)
            }
        }
    }

    override val userId: String get() {
        return runBlocking {
            mDataStore!!.data.first().userId
        }
    }

    override fun storeApiToken(token: String) {
        runBlocking {
            mDataStore!!.updateData {
                // A null from encrypt, for an empty token or any cipher failure, stores an empty
                // string. With a 2048-bit key and PKCS#1 padding, tokens over 245 bytes fail to
                // encrypt and end up stored this way.
                it.copy(apiToken = encrypt(token) ?: "")
            }
        }
    }

    /**
     * An empty stored value and a failed decryption both yield an empty string, so callers cannot
     * tell a missing token from an unreadable one.
     */
    override val apiToken: String get() {
        return runBlocking {
            decrypt(mDataStore!!.data.first().apiToken) ?: ""
        }
    }

    override fun storeAnonId(id: String) {
        runBlocking {
            mDataStore!!.updateData {
                it.copy(anonId = id)
            }
        }
    }

    override val anonId: String get() {
        return runBlocking {
            mDataStore!!.data.first().anonId
        }
    }

    /**
     * All three notification fields change in one update, so readers see either the old or the new
     * set, never a mix.
     */
    override fun storeNotificationSettings(data: ForegroundServiceData) {
        runBlocking {
            mDataStore!!.updateData {
                it.copy(notificationTitle = data.notificationTitle, notificationText = data.notificationText, iconDrawable = data.iconDrawable)
            }
        }
    }

    override val notificationSettings: ForegroundServiceData get() {
        return runBlocking {
            val settings = mDataStore!!.data.first()
            ForegroundServiceData(
                notificationTitle = settings.notificationTitle,
                notificationText = settings.notificationText,
                iconDrawable = settings.iconDrawable
            )
        }
    }

    override fun isSysInfoSent(): Boolean {
        return runBlocking {
            mDataStore!!.data.first().sysInfoSent
        }
    }

    /**
     * One-way flag: nothing in this object sets sysInfoSent back to false, so isSysInfoSent stays
     * true after the first call.
     */
    override fun setSysInfoSent() {
        runBlocking {
            mDataStore!!.updateData {
                it.copy(sysInfoSent = true)
            }
        }
    }

    override fun isInstallTracked(): Boolean {
        return runBlocking {
            mDataStore!!.data.first().installTracked
        }
    }

    override fun setInstallTracked() {
        runBlocking {
            mDataStore!!.updateData {
                it.copy(installTracked = true)
            }
        }
    }

    private fun createKeyPair(context: Context) {
        try {
            val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)

            // check if already exists
            if (!keyStore.containsAlias(keyAlias)) {
                val keyPairGenerator: KeyPairGenerator = KeyPairGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore"
                )
                val purposes: Int = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                val parameterSpec: KeyGenParameterSpec = KeyGenParameterSpec.Builder(keyAlias, purposes).run {
                    // Must match the RSA/ECB/PKCS1Padding transformation used in encrypt and
                    // decrypt, or cipher init fails.
                    setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    setKeySize(2048)
                    build()

                }
                keyPairGenerator.initialize(parameterSpec)
                keyPairGenerator.generateKeyPair()
            }
        } catch (ex: Exception) {
            // key generation failures are ignored
        }
    }

    fun decrypt(encryptedText: String): String? {
        return try {
            // Returns from decrypt at once, so an empty stored token never touches the keystore.
            if (encryptedText.isNullOrEmpty()) return null

            val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            // A missing key gives null here, which makes cipher init throw; the catch turns that
            // into null.
            val rsaPrivateKey = keyStore.getKey(keyAlias, null)

            val decryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            decryptCipher.init(Cipher.DECRYPT_MODE, rsaPrivateKey)

            val encryptedDataWithIV =  Base64.decode(encryptedText, Base64.DEFAULT)
            val decryptedData = decryptCipher.doFinal(encryptedDataWithIV)

            String(decryptedData)

        } catch (ex: Exception) {
            null
        }
    }

    fun encrypt(plainText: String): String? {
        return try {
            if (plainText.isNullOrEmpty()) return null

            val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            // Only the certificate's public key is needed to encrypt; a missing alias makes
            // getCertificate return null, and the resulting exception yields null.
            val rsaPublicKey = keyStore.getCertificate(keyAlias).publicKey

            val encryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            encryptCipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey)

            val encryptedPassword = encryptCipher.doFinal(plainText.toByteArray())

            Base64.encodeToString(encryptedPassword, Base64.DEFAULT)

        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Shared by key creation, encrypt and decrypt; a different alias means a new key pair, and
     * tokens stored under the old one no longer decrypt.
     */
    const val keyAlias = "msv.private"

}
