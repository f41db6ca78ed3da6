/*
 * Stores byte arrays in a preferences DataStore for blocking callers, with keys given as strings.
 * init keeps the application context, and put, get and delete each throw IllegalStateException
 * until it has run. Values are Base64-encoded without line breaks on write and decoded on read,
 * and each call blocks its thread until the DataStore operation finishes.
 */
package app.datastore

import android.content.Context
import android.util.Base64

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import unnamed.dataStore

/**
 * Blocking access to a preferences DataStore; byte values are kept as
 * Base64 strings under string keys.
 */
public object DataStoreBridge {
    private var appContext: Context? = null

    @JvmStatic
    public fun init(context: Context) {
        // Keeping the application context rather than the given one avoids holding an activity
        // longer than it lives.
        appContext = context.getApplicationContext()
    }

    @JvmStatic
    public fun put(key: String, value: ByteArray): Boolean {
        val context = appContext ?: throw IllegalStateException("DataStoreBridge not initialized")
        val b64 = Base64.encodeToString(value, Base64.NO_WRAP)
        val pKey: Preferences.Key<String> = stringPreferencesKey(key)
        runBlocking {
            context.dataStore.edit { prefs -> prefs.set(pKey, b64) }
        }
        // A failing edit throws out of runBlocking, so the result is never false.
        return true
    }

    @JvmStatic
    public fun get(key: String): ByteArray? {
        val context = appContext ?: throw IllegalStateException("DataStoreBridge not initialized")
        val pKey: Preferences.Key<String> = stringPreferencesKey(key)
        val prefs: Preferences = runBlocking {
            // first() takes only the current snapshot and stops collecting, so the call does not
            // wait for later changes.
            context.dataStore.data.first()
        }
        // A key that was never written, or was deleted, yields null.
        val s: String = prefs.get(pKey) ?: return null
        return Base64.decode(s, Base64.NO_WRAP)
    }

    @JvmStatic
    public fun delete(key: String): Boolean {
        val context = appContext ?: throw IllegalStateException("DataStoreBridge not initialized")
        val pKey: Preferences.Key<String> = stringPreferencesKey(key)
        runBlocking {
            // Removing a key that is absent leaves the store unchanged, and the call still returns
            // true.
            context.dataStore.edit { prefs -> prefs.remove(pKey) }
        }
        return true
    }
}
